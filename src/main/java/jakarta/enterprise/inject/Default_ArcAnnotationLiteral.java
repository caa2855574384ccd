/*
 * Supplies one shared instance of the @Default qualifier for code that needs an Annotation object
 * at runtime. Any annotation whose type is Default equals it.
 */
package jakarta.enterprise.inject;

import io.quarkus.arc.AbstractAnnotationLiteral;

import java.lang.annotation.Annotation;

@SuppressWarnings("ClassExplicitlyAnnotation")
public class Default_ArcAnnotationLiteral extends AbstractAnnotationLiteral implements Default {

    /**
     * The constructor is private, so this field is the only instance and callers share it.
     */
    public static final Default_ArcAnnotationLiteral INSTANCE = new Default_ArcAnnotationLiteral();

    private Default_ArcAnnotationLiteral() {
    }

    @Override
    public Class annotationType() {
        return Default.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Annotation)) {
            return false;
        }
        final Annotation other = (Annotation) o;
        Class<? extends Annotation> otherAnnotationType = other.annotationType();
        // Only the annotation type is compared because @Default has no members, so no member
        // values can differ.
        return Default.class.equals(otherAnnotationType);
    }

    @Override
    public int hashCode() {
        // Annotation.hashCode is defined as a sum over members. With no members that sum is 0, so
        // this matches @Default instances the JDK creates.
        return 0;
    }

    @Override
    public String toString() {
        return "@jakarta.enterprise.inject.Default()";
    }

}
