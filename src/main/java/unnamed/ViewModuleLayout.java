/*
 * Inflates a layout looked up by name and sizes it to the full content width with a height of five
 * eighths of that width; for example, 720 wide gives 450 tall.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.component.ModulePageLayout;

public final class ViewModuleLayout extends LinearLayout {
    public View view;

    public ViewModuleLayout(ModulePageLayout layout, Context context, String layoutName) {
        super(context);
        // With a non-null root, inflate returns the root, so view is this layout itself rather
        // than the inflated child.
        this.view = inflate(context, BitmapUtil.getLayoutId(context, layoutName), this);
        var layoutParams = new LayoutParams(ModulePageLayout.getContentWidth(layout), ModulePageLayout.getContentWidth(layout) * 5 / 8);
        this.view.setLayoutParams(layoutParams);
    }
}
