/*
 * Highlights the selected grid cell in selected_bg_3 and tracks one view at a time. Each selection
 * first returns the previous view to the stored color, then records the new view. Clearing the
 * selection restores the last view.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2177676.R;
import cn.ralrotra.client2177676.view.CListGridView;

public final class GridItemSelectListener implements AdapterView.OnItemSelectedListener {
    private CListGridView grid;
    
    private int selectedColor;
    private View selectedView;

    public GridItemSelectListener(CListGridView view) {
	    grid = view;
	    // No view is restored before the first selection, because selectedView starts as null.
	    selectedColor = 0;
	    selectedView = null;
	}
    
	  @SuppressWarnings("rawtypes")
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
	      try {
	          if (selectedView != null) {
	              selectedView.setBackgroundColor(selectedColor);
	          }

	          selectedColor = grid.getResources().getColor(R.color.selected_bg_2);
	          selectedView = view;
	          view.setBackgroundColor(view.getResources().getColor(R.color.selected_bg_3));
	      } catch (Exception e) {
	          // Do nothing.
	      }
	}

	  @SuppressWarnings("rawtypes")
    public final void onNothingSelected(AdapterView parent) {
	        if (selectedView != null)
	            selectedView.setBackgroundColor(selectedColor);
	}
  
}
