/*
 * Manages a grid of picked image paths for upload, capped by maxCount, where an empty-string entry
 * acts as the add tile. imageList is the adapter's own mutable backing list. Every public mutator
 * edits it and then submits a fresh copy, so the displayed list only follows imageList through
 * these methods. Binding draws non-empty entries as images with a delete icon and an optional
 * video icon, draws the empty entry as the add tile, and forwards taps to the three callbacks. The
 * adapter never changes its list on a tap, so callers must respond by calling addImage, addImages
 * or removeImage.
 */
package com.fenvitix.merchant.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.fenvitix.merchant.R
import com.fenvitix.merchant.app.ext.clickNoRepeat
import com.fenvitix.merchant.app.utils.KeyboardUtils

class ImageUploadAdapter(
    val maxCount: Int = 3,
    private val showVideoIcon: Boolean=false,//是否显示视频占位
    private val onAddImageClick: () -> Unit,
    private val onImageClick: (position: Int) -> Unit,
    private val onDeleteClick: (position: Int) -> Unit
) : BaseQuickAdapter<String, ImageUploadAdapter.VH>() {

    /**
     * Order matches display order, and the mutators append the "" add tile at the end when there
     * is room.
     */
    private val imageList = mutableListOf<String>()

    init {
        // Starts as a single add tile, so the add button shows before any image is picked.
        imageList.add("") // 初始显示添加图片按钮
        submitList(imageList.toList())
    }

    class VH(
        parent: ViewGroup,
        var ivImage: ImageView,
        var ivDelete: ImageView,
        var ivVideo: ImageView
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_image_upload, parent, false)
    ) {
        init {
            // 使用本 ViewHolder 自身布局中的控件
            ivImage = itemView.findViewById(R.id.iv_image)
            ivDelete = itemView.findViewById(R.id.iv_delete)
            ivVideo = itemView.findViewById(R.id.iv_video)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_upload, parent, false)
        val iv_image = view.findViewById<ImageView>(R.id.iv_image)
        val iv_delete = view.findViewById<ImageView>(R.id.iv_delete)
        val iv_video = view.findViewById<ImageView>(R.id.iv_video)
        return VH(
            parent = parent,
            ivImage = iv_image,
            ivDelete = iv_delete,
            ivVideo = iv_video
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // Any non-empty path counts as a picked image, while null or "" is drawn as the add tile.
        if (!item.isNullOrEmpty()) {
            Glide.with(holder.itemView.context).load(item).into(holder.ivImage)
            holder.ivDelete.visibility = View.VISIBLE
            // ivVideo is only made visible here, and the add-tile branch is what hides it.
            if (showVideoIcon) {//是否显示视频占位
                holder.ivVideo.visibility = View.VISIBLE
            }
            holder.ivImage.clickNoRepeat {
                // 隐藏软键盘
                KeyboardUtils.hideKeyboard(holder.itemView.context)
                // adapterPosition is read at tap time rather than bind time, so the index reflects
                // later insertions or removals. It can be NO_POSITION (-1) while the row is being
                // removed.
                onImageClick(holder.adapterPosition)
            }
            holder.ivDelete.clickNoRepeat {
                // 隐藏软键盘
                KeyboardUtils.hideKeyboard(holder.itemView.context)
                // If the callback hands this index to removeImage, its range check ignores -1.
                onDeleteClick(holder.adapterPosition)
            }
        } else {
            holder.ivImage.setImageResource(R.drawable.bg_up_load_image)
            holder.ivDelete.visibility = View.GONE
            holder.ivVideo.visibility = View.GONE
            holder.ivImage.clickNoRepeat {
                // The add callback only fires while the backing list, add tile included, holds at
                // most maxCount entries.
                if (imageList.size<=maxCount) {
                    // 隐藏软键盘
                    KeyboardUtils.hideKeyboard(holder.itemView.context)
                    onAddImageClick()
                }
            }
        }
    }

    // 添加图片
    fun addImage(imagePath: String) {
        // With maxCount 3 and ["a",""], adding "b" replaces the tile to give ["a","b"]. Since 2 <
        // 3, a new tile is appended, giving ["a","b",""]. Adding "c" then yields ["a","b","c"]
        // with no tile.
        if (imageList.size<=maxCount) {
            if (imageList.last().isEmpty()) {
                // 如果最后一位是空字符串（默认添加图标），替换为新图片
                imageList[imageList.size - 1] = imagePath
            } else {
                imageList.add(imagePath)
            }
            if (imageList.size < maxCount) { // 最大张数maxCount
                imageList.add("") // 继续显示添加按钮
            }
            // toList() submits a snapshot, so later edits to imageList don't reach the adapter's
            // list until the next submitList.
            submitList(imageList.toList())
        }
    }
    // 添加图片
    fun addImages(imagePaths: List<String>) {
        // Remaining room counts only real paths, so the add tile does not use up a slot, and paths
        // beyond the room are dropped.
        val residueSize = maxCount - getImagePaths().size
        if (residueSize <=0) {
            return
        }
        // With maxCount 3, ["a",""] and input ["b","c","d"], room is 2. "b" replaces the tile, "c"
        // is appended and "d" is dropped, giving ["a","b","c"].
        imagePaths.take(residueSize).forEach { path ->
            if (imageList.last().isEmpty()) {
                // 如果最后一位是空字符串（默认添加图标），替换为新图片
                imageList[imageList.size - 1] = path
            } else {
                imageList.add(path)
            }
        }
        // A tile is appended only when none remains and fewer than maxCount paths are held.
        if (!imageList.contains("") && getImagePaths().size < maxCount) { // 最大张数maxCount
            imageList.add("") // 继续显示添加按钮
        }
        submitList(imageList.toList())
    }

    // 删除图片
    fun removeImage(position: Int) {
        // Out-of-range positions, including -1, are ignored. With maxCount 3, removing index 1
        // from ["a","b","c"] leaves ["a","c"], and a tile is then appended to give ["a","c",""].
        if (position in 0..<imageList.size) {
            imageList.removeAt(position)
            if (!imageList.contains("") && imageList.size < maxCount) { // 最大张数maxCount
                imageList.add("") // 显示添加按钮
            }
            submitList(imageList.toList())
        }
    }

    // 获取所有图片路径
    fun getImagePaths(): List<String> {
        // Leaves out the add tile and any other empty entry.
        return imageList.filter { it.isNotEmpty() }
    }

    // 设置图片列表（用于编辑模式）
    fun setImageList(images: List<String>) {
        // Incoming entries are copied in as they are. A tile is appended only when there are fewer
        // than maxCount entries, so exactly maxCount images show no add tile.
        imageList.clear()
        imageList.addAll(images)
        if (imageList.size< maxCount) {  // 最大张数maxCount
            imageList.add("")
        }
        submitList(imageList.toList())
    }

    // 清空所有图片
    fun clearImages() {
        // Resets to the same single-tile state the adapter starts with.
        imageList.clear()
        imageList.add("") // 显示添加按钮
        submitList(imageList.toList())
    }
}
