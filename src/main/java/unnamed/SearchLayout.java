/*
 * Inflates the search bar layout and exposes its input field and button; SearchClickListener reads
 * the query from the input.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2177676.component.ModulePageLayout;
import cn.ralrotra.client2177676.R;

public final class SearchLayout extends LinearLayout {
    public TextView searchButton;
    public EditText searchInput;

    public SearchLayout(ModulePageLayout layout, Context context) {
        super(context);
        inflate(context, R.layout.module_search_layout, this);
        this.searchInput = ((EditText) findViewById(R.id.searchInput));
        // Nothing is wired here; callers attach the click listener to searchButton.
        this.searchButton = ((TextView) findViewById(R.id.searchButton));
    }
}
