/*
 * Builds one text navigation item. It inflates the text item layout, sizes the text to a column
 * when the config asks for one, and applies the frame style and the selected or normal text
 * colour. It then fixes the size at 15, the padding at 10 on each side, and the alignment.
 */
package unnamed;

import android.view.Gravity;
import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2177676.component.FrameTextView;
import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.R;

public final class TextModuleLayout extends LinearLayout {
    public FrameTextView text;

    public TextModuleLayout(ModulePageLayout layout,
                            Context context, ModuleConfig config,
                            boolean selected) {
        super(context);
        inflate(context, R.layout.nav_module_text_item, this);
        this.text = ((FrameTextView) findViewById(R.id.itemText));
        // Width is set only for column layouts with display style 2 or above. For example, a
        // content width of 720 with 4 columns gives (720 - 20) / 4 - 3 = 172 pixels. Style 3 also
        // limits the text to one line.
        if ((config.columnCount > 0) && (config.displayStyle > 1)) {
            this.text.getLayoutParams().width = ((ModulePageLayout.getContentWidth(layout) - 20) / config.columnCount - 3);
            if (config.displayStyle == 3)
                this.text.setSingleLine(true);
        }
        this.text.applyStyle(config, selected ? 1 : 2,
                ModulePageLayout.getColorScheme(layout));

        if (selected)
            this.text.setTextColor(config.selectedTextColor);
        else
            this.text.setTextColor(config.textColor);

        this.text.setTextSize(15.0F);
        this.text.setPadding(10, 10, 10, 10);

        // Other alignment values, including 0, keep the layout's own gravity.
        switch (config.textAlign) {
            case 1:
                this.text.setGravity(Gravity.CENTER);
                break;
            case 2:
                this.text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 3:
                this.text.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        }

    }
}
