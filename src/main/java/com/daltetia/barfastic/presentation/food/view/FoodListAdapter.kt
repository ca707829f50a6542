/*
 * Binds Food items into a RecyclerView grid. Each item shows a localized name, an image loaded
 * from its URL and a difficulty label. setData and clearData replace the list wholesale and
 * trigger a full refresh rather than per-item updates. ViewHolder caches no child views, so every
 * bind looks them up again.
 */
package com.daltetia.barfastic.presentation.food.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.food.entity.Food
import com.daltetia.barfastic.presentation.common.inflate
import com.daltetia.barfastic.presentation.common.loadUrl

class FoodListAdapter : RecyclerView.Adapter<FoodListAdapter.ViewHolder>() {

    var items: List<Food> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.food_list_item))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.apply {
            val food = items[position]

            val textName = itemView.findViewById<TextView>(R.id.text_name)
            // The language code comes from the R.string.language resource, so the chosen name
            // follows whichever locale folder supplies that string.
            textName.text = food.getName(itemView.context.getString(R.string.language))

            val image = itemView.findViewById<ImageView>(R.id.iv_photo)
            image.loadUrl(food.imageUrl)

            // The label is resolved by resource name: a food with level 3 looks up the string
            // LEVEL_3, whose text is then inserted into the difficult_level format.
            val levelResId = itemView.context.resources.getIdentifier("LEVEL_${food.level}", "string", itemView.context.packageName)
            val levelText = itemView.context.resources.getString(levelResId)
            val textLevel = itemView.findViewById<TextView>(R.id.text_level)
            textLevel.text = String.format(itemView.context.getString(R.string.difficult_level), levelText)
        }

    }

    override fun getItemCount() = items.size

    fun setData(foodList: List<Food>) {
        items = foodList
        notifyDataSetChanged()
    }

    fun clearData() {
        items = ArrayList()
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
