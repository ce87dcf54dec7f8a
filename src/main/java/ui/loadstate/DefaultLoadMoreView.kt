/*
 * Supplies the concrete views for a load-more footer. It inflates the loading_view layout as the
 * root, and looks up the progress, complete, end and failed child views by id in the view holder.
 */
package ui.loadstate

import android.view.View
import android.view.ViewGroup

import adapterutils.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import resources.Layouts
import app.di.ViewIds

class DefaultLoadMoreView : LoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        return parent.getItemView(Layouts.loading_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.loading_progress)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.loading_complete)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.loading_end)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(ViewIds.loading_failed)
    }
}
