/*
 * Inflates the text item layout into itself and exposes its framed text view, leaving all styling
 * to the caller, unlike TextModuleLayout, which styles it from config.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.component.FrameTextView;
import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.R;

public final class TextModuleLayoutBasic extends LinearLayout {
    public FrameTextView text;

    public TextModuleLayoutBasic(ModulePageLayout layout,
                                 Context context) {
        super(context);
        inflate(context, R.layout.nav_module_text_item, this);
        this.text = ((FrameTextView) findViewById(R.id.itemText));
    }
}
