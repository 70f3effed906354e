/**
 * Stand-in for androidx.databinding.ObservableBoolean (data-binding runtime, not on the classpath
 * here): a boolean holder that reports a change of its value to its callbacks with id 0.
 */
package androidx.databinding;

/**
 * Unlike androidx ObservableBoolean, this one is neither Parcelable nor Serializable.
 */
public class ObservableBoolean extends BaseObservable {

    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public ObservableBoolean() {
    }

    public boolean get() {
        return mValue;
    }

    /**
     * Setting the value it already holds notifies nobody.
     */
    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
