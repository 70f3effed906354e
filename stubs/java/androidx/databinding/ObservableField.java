/**
 * Stand-in for androidx.databinding.ObservableField (data-binding runtime, not on the classpath
 * here): an object holder that reports a change of its value to its callbacks with id 0. Values
 * are compared by reference, so setting the same instance again notifies nobody.
 */
package androidx.databinding;

/**
 * Unlike androidx ObservableField, this one is not Serializable and has no constructor taking
 * dependencies.
 */
public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public ObservableField(T value) {
        mValue = value;
    }

    public ObservableField() {
    }

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
