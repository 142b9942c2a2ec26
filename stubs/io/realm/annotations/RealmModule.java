// Stand-in for Realm (in-memory): names the model classes a configuration's store may hold.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule
{
    Class<?>[] classes() default {};

    boolean library() default false;
}
