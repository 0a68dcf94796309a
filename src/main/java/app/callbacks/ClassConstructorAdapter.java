/*
 * A final subclass of ClassConstructorDescriptorImpl that adds no fields or methods. Its single
 * constructor passes the class descriptor, constructor descriptor, annotations, boolean flag,
 * member kind and source element to the superclass unchanged.
 */
package app.callbacks;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ClassConstructorDescriptorImpl;

public final class ClassConstructorAdapter extends ClassConstructorDescriptorImpl {
    /**
     * All behavior comes from the superclass.
     */
    public ClassConstructorAdapter(ClassDescriptor classDescriptor, ConstructorDescriptor constructorDescriptor, Annotations annotations, boolean z, CallableMemberDescriptor.Kind kind, SourceElement sourceElement) {
        super(classDescriptor, constructorDescriptor, annotations, z, kind, sourceElement);
    }
}
