/*
 * Keeps its own list of photo paths and reports the matching notify call for every change.
 * updatePhotos replaces the list, addPhoto appends to it and removePhoto deletes from it. Each row
 * loads its path with Glide. A tap on the delete icon only passes the row's position to
 * onDeleteClick, so removal happens only when the caller calls removePhoto.
 */
package com.fenvitix.merchant.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat

class StorePhotoAdapter(
    private val onDeleteClick: (position: Int) -> Unit
) : RecyclerView.Adapter<StorePhotoAdapter.PhotoViewHolder>() {

    private val photos = mutableListOf<String>()

    fun updatePhotos(newPhotos: List<String>) {
        photos.clear()
        photos.addAll(newPhotos)
        // Replacing the whole list re-binds every row.
        notifyDataSetChanged()
    }

    fun addPhoto(photoPath: String?) {
        photoPath?.let {
            photos.add(it)
            // Notifies the new last index, so a list of 2 that grows to 3 notifies index 2. A null
            // path is ignored.
            notifyItemInserted(photos.size - 1)
        }
    }

    fun removePhoto(position: Int) {
        // Positions out of range are ignored without any change.
        if (position >= 0 && position < photos.size) {
            photos.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Returns a copy, so callers cannot change the adapter's list.
     */
    fun getPhotos(): List<String> = photos.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_store_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        holder.bind(photos[position], position)
    }

    override fun getItemCount(): Int = photos.size

    inner class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivPhoto: ImageView = itemView.findViewById(R.id.iv_photo)
        private val ivDelete: ImageView = itemView.findViewById(R.id.iv_delete)

        fun bind(photoPath: String, position: Int) {
            Glide.with(itemView.context)
                .load(photoPath)
                .into(ivPhoto)

            ivDelete.clickNoRepeat {
                // 删除后其他项不会重新绑定，使用当前位置
                val current = bindingAdapterPosition
                // After rows 0, 1 and 2 exist and row 0 is deleted, the old row 2 was bound with
                // 2. bindingAdapterPosition reports 1 for it, and the bind-time value is used only
                // when that is NO_POSITION.
                onDeleteClick(if (current != RecyclerView.NO_POSITION) current else position)
            }
        }
    }
}
