/*
 * Runtime meta-annotation naming a listener's target type, setter, optional remover and listener
 * type, plus a callbacks enum, NONE by default, and ListenerMethod entries, none by default.
 */
package butterknife.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ListenerClass {

    String targetType();

    String setter();

    String remover() default "";

    String type();

    Class<? extends Enum<?>> callbacks() default NONE.class;

    ListenerMethod[] method() default {};

    /**
     * Has no constants; it serves as the default class for callbacks().
     */
    enum NONE {
    }

}
