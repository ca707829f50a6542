/*
 * Binds a list of ingredient proportions to RecyclerView rows, one row per item. Each row finds
 * its display name as the string resource named after the ingredient and formats quantity and
 * percent through template strings. It also tints a colour swatch with the ingredient's hex colour
 * and reports taps through listener. setData and clearData each swap in a whole list and redraw
 * every row.
 */
package com.daltetia.barfastic.presentation.pet.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.Ingredient
import com.daltetia.barfastic.domain.pet.entity.IngredientProportion
import com.daltetia.barfastic.presentation.common.inflate

class IngredientListAdapter : RecyclerView.Adapter<IngredientListAdapter.ViewHolder>() {

    /**
     * Must be assigned before any row is tapped, because the click handler calls it directly.
     */
    lateinit var listener: ((Ingredient) -> (Unit))
    var items: List<IngredientProportion> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflate(R.layout.ingredient_list_item))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemView) {
            val proportion = items[position]

            // Looks up the resource by name at runtime, so an ingredient named "chicken" would use
            // R.string.chicken.
            val id = context.resources.getIdentifier(
                proportion.ingredient.name, "string", context.packageName)

            findViewById<TextView>(R.id.text_name).text = context.getResources().getString(id)
            findViewById<TextView>(R.id.text_quantity).text =
                String.format(context.getString(R.string.pet_ingredient_quantity_template), proportion.quantity)
            findViewById<TextView>(R.id.text_percent).text =
                String.format(context.getString(R.string.pet_ingredient_percent_template), proportion.percent)

            val colorImageView = findViewById<ImageView>(R.id.color_image)
            // SRC_IN keeps the image's shape but fills it with the parsed colour, given as a
            // string such as "#FF8800".
            colorImageView.setColorFilter(
                Color.parseColor(proportion.ingredient.hexColor), PorterDuff.Mode.SRC_IN)

            // Set again on every bind because rows are recycled; each lambda captures the
            // proportion for this position.
            setOnClickListener {
                listener(proportion.ingredient)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    fun setData(ingredientProportionList: List<IngredientProportion>) {
        items = ingredientProportionList
        notifyDataSetChanged()
    }

    fun clearData() {
        // Assigns a new empty list rather than clearing the old one, so a list passed to setData
        // is left unchanged.
        items = ArrayList()
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
