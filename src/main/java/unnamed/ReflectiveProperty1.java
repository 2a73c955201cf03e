/*
 * Property reference that returns itself as its reflected form, after requiring a non-null
 * ReflectionFactory.instance, and reads values through its target's getter, so invoke(obj) calls
 * that accessor on obj.
 */
package unnamed;

import java.util.Objects;

public abstract class ReflectiveProperty1 extends PropertyReference implements Getter {
    public ReflectiveProperty1(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public Reflection computeReflected() {
        Objects.requireNonNull(ReflectionFactory.instance);
        return this;
    }

    @Override
    public Getter.Accessor getter() {
        return ((Getter) getTarget()).getter();
    }

    @Override
    public Object invoke(Object obj) {
        return ((Getter) ((Property) this).getTarget()).getter().call(obj);
    }

}
