/*
 * Lets the generic base screens find their binding and view model classes. resolve walks from a
 * concrete class up the superclass chain and records what each generic superclass's type variables
 * are bound to. A binding that is passed along as another type variable is forwarded, so the base
 * class's parameter ends up as a concrete Class. inflate then calls the static inflate method of a
 * binding class by reflection. Nothing is cached, so every call repeats the reflection.
 */
package ai.ixvozo.commonres.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the class a subclass gives for a type parameter of a base class, and inflates a ViewBinding
 * class through its generated static inflate(LayoutInflater, ViewGroup, boolean).
 */
public final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * The class bound to the index-th type parameter of {@code base}, followed from {@code cls}
     * up through every superclass, so a parameter passed on by an intermediate generic class
     * resolves to the concrete class that the subclass names.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> resolve(Class<?> cls, Class<?> base, int index) {
        // Keys are the type variables of each superclass on the chain; values are what the class
        // below bound them to.
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = cls;
        // Stops at base, or at null once the chain runs past Object without meeting base.
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            // A raw extends records nothing, so a parameter read through it later resolves to null
            // and fails below.
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] params = superClass.getTypeParameters();
                for (int i = 0; i < params.length; i++) {
                    Type arg = args[i];
                    // The walk goes from the subclass upward, so a forwarded variable is already
                    // in the map. Example: A extends Mid<FooBinding>, and Mid<T> extends
                    // BaseMvvmFragment<T, VM>. The first step maps Mid.T to FooBinding, and the
                    // second maps BaseMvvmFragment's VB to bound.get(Mid.T), which is FooBinding.
                    bound.put(params[i], arg instanceof TypeVariable ? bound.get(arg) : arg);
                }
            }
            current = superClass;
        }
        // Reaching null means base was never a superclass of cls.
        if (current == null) {
            throw new IllegalArgumentException(cls + " does not extend " + base);
        }
        // An index past base's parameter count throws ArrayIndexOutOfBoundsException.
        Type type = bound.get(base.getTypeParameters()[index]);
        // A parameterized argument yields its raw class; for example, List<String> gives List.
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        // This rejects null (an unbound or raw-extended parameter), wildcards and array types.
        if (!(type instanceof Class)) {
            throw new IllegalStateException(cls + " leaves type parameter " + index + " of "
                    + base.getSimpleName() + " open");
        }
        return (Class<T>) type;
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @SuppressWarnings("unchecked")
    public static <VB extends ViewBinding> VB inflate(Class<?> bindingClass, LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The method is static, so invoke gets a null receiver.
        try {
            return (VB) bindingClass
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, attachToParent);
        } catch (ReflectiveOperationException e) {
            // InvocationTargetException wraps what inflate itself threw; unwrapping rethrows, say,
            // the binding's NullPointerException unchanged. A NoSuchMethodException has no cause
            // and is wrapped below.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), cause);
        }
    }
}
