/*
 * Lists the photo source options in a RecyclerView with two layouts. getItemViewType sends gallery
 * or camera options to the user-image layout and all other options to the standard layout.
 * onCreateViewHolder inflates the matching binding, and ImageOptionViewHolder later branches on
 * that binding's class.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding
import com.telladex.aigenerator.databinding.ItemStandartImageBinding
import com.telladex.aigenerator.databinding.ItemUserImageBinding

class ImageOptionAdapter :
    ListAdapter<UserImageOption, ImageOptionViewHolder>(UserImageOptionDiffCallBack) {

    /**
     * This is read at each bind, so a new value reaches only rows bound after it is set.
     */
    var onItemClick: ((UserImageOption) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageOptionViewHolder {

        val binding: ViewBinding = if (viewType == VIEW_TYPE_CUSTOM) {
            ItemUserImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ItemStandartImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        return ImageOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageOptionViewHolder, position: Int) {

        val option = currentList[position]
        holder.bind(option, onItemClick)
    }

    override fun getItemViewType(position: Int): Int {

        val option = currentList[position]
        // An option is standard only if both flags are false. For example, gallery=true with
        // camera=false goes to the custom layout.
        return if (option.gallery == false && option.camera == false) {
            VIEW_TYPE_STANDARD
        } else {
            VIEW_TYPE_CUSTOM
        }
    }

    private companion object {
        /**
         * These values only need to differ from each other.
         */
        const val VIEW_TYPE_CUSTOM = 328479
        const val VIEW_TYPE_STANDARD = 894122
    }
}
