/**
 * Stand-in for androidx.databinding.ObservableInt (data-binding runtime, not on the classpath
 * here): an int holder that reports a change of its value to its callbacks with id 0.
 */
package androidx.databinding;

/**
 * Unlike androidx ObservableInt, this one is neither Parcelable nor Serializable.
 */
public class ObservableInt extends BaseObservable {

    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public ObservableInt() {
    }

    public int get() {
        return mValue;
    }

    /**
     * Setting the value it already holds notifies nobody.
     */
    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
