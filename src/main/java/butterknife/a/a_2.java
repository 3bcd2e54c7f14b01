package butterknife.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies only to other annotation types and stays readable at runtime through reflection.
 */
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface a_2 {

    String a();

    String b();

    String c() default "";

    String d();

    Class<? extends Enum<?>> e() default b_2.class;

    c[] f() default {};

}
