/*
 * Path from a root object to a validated element, iterated as PathNode entries. Each node reports
 * its ElementKind and name and, inside an iterable, its key or index. Subinterfaces mark bean,
 * property, method, constructor, parameter, cross-parameter and return-value nodes, and the
 * executable nodes add their parameter types.
 */
package validation.core;

import java.util.List;

import javax.validation.ElementKind;

public interface PropertyPath extends Iterable<PropertyPath.PathNode> {

    interface PathNode {
        ElementKind getKind();

        boolean isInIterable();

        Object getKey();

        Integer getIndex();

        String getName();

        <T extends PathNode> T unwrap(Class<T> type);

    }

    interface BeanNode extends PathNode {

    }

    interface PropertyNode extends PathNode {
    }

    interface MethodNode extends PathNode {
        List<Class<?>> getParameterTypes();
    }

    interface ConstructorNode extends PathNode {
        List<Class<?>> getParameterTypes();
    }

    interface ParameterNode extends PathNode {
        int getParameterIndex();
    }

    interface CrossParameterNode extends PathNode {
    }

    interface ReturnValueNode extends PathNode {

    }
}
