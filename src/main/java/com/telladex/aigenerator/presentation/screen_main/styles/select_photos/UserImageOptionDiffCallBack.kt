/*
 * Tells a RecyclerView differ which UserImageOption entries match and whether their shown contents
 * changed.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import androidx.recyclerview.widget.DiffUtil

object UserImageOptionDiffCallBack : DiffUtil.ItemCallback<UserImageOption>() {
    override fun areItemsTheSame(oldItem: UserImageOption, newItem: UserImageOption): Boolean = newItem == oldItem

    /**
     * Compares camera, gallery and standardImagePath only; imageTitle is left out, unlike
     * areItemsTheSame, which uses full equality.
     */
    override fun areContentsTheSame(oldItem: UserImageOption, newItem: UserImageOption): Boolean =
        newItem.camera == oldItem.camera && newItem.gallery == oldItem.gallery && newItem.standardImagePath == oldItem.standardImagePath
}
