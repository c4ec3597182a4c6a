/*
 * Lets a validator suppress the default violation and build custom ones from a message template,
 * then describe where the violation lies through a chain of node builders. Each builder's return
 * type limits which step may follow, and every builder offers getContext to return to the context.
 */
package validation.core;

public interface ConstraintValidatorContext {

    void disableDefaultConstraintViolation();

    String getDefaultConstraintMessageTemplate();

    <T> T unwrap(Class<T> type);

    /**
     * Starts a violation chain from a message template; the first node chosen fixes which builder
     * comes next.
     */
    ConstraintViolationBuilder buildConstraintViolationWithTemplate(String messageTemplate);

    interface ConstraintViolationBuilder {

        PropertyNodeBuilder addPropertyNode(String name);

        ReturnableNodeBuilder addBeanNode();

        ContainerNodeBuilder addContainerElementNode(String name);

        PropertyNodeBuilder addParameterNode(int index);

        public ConstraintValidatorContext getContext();


        interface ContainerNodeBuilder {
            ContainerNodeBuilder addPropertyNode(String name);

            ReturnableNodeBuilder addBeanNode();

            ContainerNodeBuilder addContainerElementNode(String name);

            /**
             * Inside a container, inIterable leads to IndexedNodeBuilder, whose atKey and atIndex
             * return a PropertyNodeBuilder so the path can continue.
             */
            IndexedNodeBuilder inIterable();

            public ConstraintValidatorContext getContext();

        }

        interface PropertyNodeBuilder {
            ContainerNodeBuilder addPropertyNode(String name);

            ReturnableNodeBuilder addBeanNode();

            ContainerNodeBuilder addContainerElementNode(String name);

            public ConstraintValidatorContext getContext();
        }

        interface ReturnableNodeBuilder {
            public ConstraintValidatorContext getContext();

            /**
             * Here inIterable leads to MapKeyNodeBuilder, whose atKey and atIndex return
             * NodeBuilderTerminal, which ends the path.
             */
            MapKeyNodeBuilder inIterable();
        }

        interface IndexedNodeBuilder {
            ContainerNodeBuilder addPropertyNode(String name);

            ReturnableNodeBuilder addBeanNode();

            ContainerNodeBuilder addContainerElementNode(String name);

            public ConstraintValidatorContext getContext();

            PropertyNodeBuilder atKey(Object key);

            PropertyNodeBuilder atIndex(Integer index);
        }

        interface MapKeyNodeBuilder {
            public ConstraintValidatorContext getContext();

            NodeBuilderTerminal atKey(Object key);

            NodeBuilderTerminal atIndex(Integer index);
        }

        interface NodeBuilderTerminal {
            public ConstraintValidatorContext getContext();
        }
    }


}
