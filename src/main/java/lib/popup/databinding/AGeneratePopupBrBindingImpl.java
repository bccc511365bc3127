/*
 * Binds a one-view layout that carries two String variables, pw and model. setVariable routes
 * BR.pw and BR.model to the typed setters and returns false for any other id. Each setter stores
 * its value and sets one dirty bit under the lock, and executeBindings takes and clears the flags
 * and touches no view.
 */
package lib.popup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lib.popup.BR;

public class AGeneratePopupBrBindingImpl extends AGeneratePopupBrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids to map, mapBindings below fills a single slot, the root view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final View mboundView0;

    public AGeneratePopupBrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AGeneratePopupBrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x4; Java runs that field initializer
        // after super() returns and before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // bit 0: pw, bit 1: model, bit 2: the first binding
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.pw == variableId) {
            // The cast throws ClassCastException for a non-String value; null passes and sets the
            // field to null.
            setPw((String) variable);
        }
        else if (BR.model == variableId) {
            setModel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPw(@Nullable String Pw) {
        this.mPw = Pw;
        synchronized(this) {
            // Only the bit is set and no rebind is requested here, so the change waits for the
            // next rebind or executePendingBindings.
            mDirtyFlags |= 0x1L;
        }
    }

    public void setModel(@Nullable String Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
