/*
 * Builds the two-level download catalog list by registering one provider for root rows and one for
 * item rows, then routing each node to a provider by its class. Selection listeners set on the
 * adapter are handed straight to the providers, which the constructor creates. The item provider
 * also gets the course attribute type, which decides how it counts selections.
 */
package com.zalnoza.component.function.download.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogItemNode;
import com.zalnoza.component.function.study.adapter.node.catalog.CatalogRootNode;

import java.util.List;

public class CourseDownloadAdapter extends BaseNodeAdapter {

    private static final int ITEM_TYPE_ROOT = 1;
    private static final int ITEM_TYPE_ITEM = 2;
    private CourseDownloadRootNodeProvider mRootNodeProvider;
    private CourseDownloadItemNodeProvider mItemNodeProvider;

    public CourseDownloadAdapter(int courseAttributeType) {
        super();
        mRootNodeProvider = new CourseDownloadRootNodeProvider();
        addNodeProvider(mRootNodeProvider);

        mItemNodeProvider = new CourseDownloadItemNodeProvider(courseAttributeType);
        addNodeProvider(mItemNodeProvider);
    }

    /**
     * The values 1 and 2 must equal the getItemViewType results of the root and item providers.
     * Any other node class gets -1, which neither provider returns.
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof CatalogRootNode) {
            return ITEM_TYPE_ROOT;
        } else if (node instanceof CatalogItemNode) {
            return ITEM_TYPE_ITEM;
        }
        return -1;
    }

    public void setRootProviderSelectedListener(CourseDownloadRootNodeProvider.SelectedAllListener listener){
        mRootNodeProvider.setSelectedAllListener(listener);
    }

    public void setItemProviderSelectedListener(CourseDownloadItemNodeProvider.SelectedAllListener listener){
        mItemNodeProvider.setSelectedAllListener(listener);
    }

}
