/*
 * Base class for holders that build a ToggleState-bounded model from an Item, with a protected
 * model field where subclasses can keep it.
 */
package unnamed;

public abstract class ModelHolder<T extends ToggleState> {
    protected T model;

    public abstract T createModel(Item item);
}
