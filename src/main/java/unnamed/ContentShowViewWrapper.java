/*
 * Wrapper type whose constructor accepts a content view but keeps no state.
 */
package unnamed;

import cn.ralrotra.client2177676.view.ContentShowView;

public final class ContentShowViewWrapper {
    public ContentShowViewWrapper(ContentShowView contentShowView) {
        super();
    }
}
