/*
 * Shows pets in a RecyclerView, one row per Pet with its name, a species avatar and a description
 * formatted from the species label and weight. setData and clearData replace the whole list and
 * rebind every row through notifyDataSetChanged. A row click passes its Pet to listener, which is
 * lateinit, so clicking before it is assigned throws.
 */
package com.daltetia.barfastic.presentation.pet.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.presentation.common.inflate

import kotlinx.android.synthetic.main.pet_list_item.view.*

class PetListAdapter : RecyclerView.Adapter<PetListAdapter.ViewHolder>() {
    // Replaced as a whole by setData and clearData, never changed in place.
    var items: List<Pet> = ArrayList()

    lateinit var listener: (Pet) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewElement = parent.inflate(R.layout.pet_list_item)

        return ViewHolder(viewElement)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemView = holder.itemView
        val pet = items[position]

        itemView.text_name.text = pet.name

        // The when expression both sets the avatar and yields the localized species label.
        val species = when(pet.species) {
            Species.DOG -> {
                itemView.image_avatar.setImageResource(R.drawable.ic_dog)
                itemView.context.getString(R.string.dog)
            }

            Species.CAT -> {
                itemView.image_avatar.setImageResource(R.drawable.ic_cat)
                itemView.context.getString(R.string.cat)
            }

            Species.FERRET -> {
                itemView.image_avatar.setImageResource(R.drawable.ic_ferret)
                itemView.context.getString(R.string.ferret)
            }
        }

        // The template receives the species label first, then the weight.
        itemView.text_description.text = String.format(itemView.context.getString(R.string.pet_list_description_template), species, pet.weight)

        // Set on every bind so a recycled row reports the pet it currently shows.
        itemView.setOnClickListener { listener(pet) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(petList: List<Pet>) {
        this.items = petList
        notifyDataSetChanged()
    }

    fun clearData() {
        this.items = ArrayList()
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
