/*
 * Runtime field annotation describing one listener method: its name, parameter type strings,
 * return type ("void" by default) and defaultReturn ("null" by default).
 */
package butterknife.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ListenerMethod {
    String name();

    String[] parameters() default {};

    String returnType() default "void";

    String defaultReturn() default "null";
}
