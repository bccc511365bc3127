package lib.popup.views

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import lib.popup.BasePopupBuilder

class CenterInputLayoutBuilder(context: Context, myLife: Lifecycle) : BasePopupBuilder<CenterInputLayoutBuilder>(context, myLife) {
    /**
     * 父类类型的，只有在被继承使用时才有意义
     * @param dialog
     * @return 返回dialog，方便外面获得该对话框的引用继续操作
     */
    fun <T : AbstractCenterInputPopupView<*>> show(dialog: T): T {
        // Returns the same instance passed in.
        builder.asCustom(dialog)
            .show()
        return dialog
    }

    /**
     * 使用自定义布局创建居中对话框并显示
     */
    fun <T : AbstractCenterInputPopupView<*>> show(act: FragmentActivity, layoutId: Int): T {
        // Shows layoutId as inflated, with no extra setup.
        val pw = object : AbstractCenterInputPopupView<ViewDataBinding>(act, layoutId) {
            override fun onViewCreated(b: ViewDataBinding) {}
        }
        builder.asCustom(pw)
            .show()
        // Unchecked cast. T must be AbstractCenterInputPopupView itself, otherwise a
        // ClassCastException surfaces at the caller.
        return pw as T
    }
}
