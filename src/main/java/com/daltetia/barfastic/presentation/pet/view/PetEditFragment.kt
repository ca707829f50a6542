/*
 * Shows an edit form for one pet and passes the user's changes to a PetEditPresenter. After the
 * layout is inflated, the activity's Dagger component injects the presenter. If the arguments
 * carry PET_ID, onViewCreated attaches this fragment to the presenter for that pet and wires the
 * save button. The View callbacks let the presenter fill the spinners and pickers, reveal dog or
 * cat sections, load the pet's values and report errors or finish. Spinner and picker positions
 * are turned into enum values and weights on save and back again on fill, so both directions must
 * stay consistent.
 */
package com.daltetia.barfastic.presentation.pet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jaredrummler.materialspinner.MaterialSpinner
import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.Age
import com.daltetia.barfastic.domain.pet.entity.Cat
import com.daltetia.barfastic.domain.pet.entity.Dog
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity
import com.daltetia.barfastic.domain.pet.usecase.message.UpdatePetRequest
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.common.toast
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import com.daltetia.barfastic.presentation.pet.presenter.PetEditPresenter
import com.shawnlin.numberpicker.NumberPicker
import javax.inject.Inject
import kotlin.ranges.step

class PetEditFragment: Fragment(), PetEditPresenter.View {

    /**
     * Null until injection in onCreateView runs. Every call uses ?., so it does nothing if
     * injection never set it.
     */
    @Inject
    @JvmField
    var presenter: PetEditPresenter? = null
    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // rootView is assigned before injection and is returned as this fragment's view.
        rootView = inflater.inflate(R.layout.pet_form, parent, false)
        (activity!!.application as App).appComponent
            .activityComponent()
            .activityModule(ActivityModule(activity!!))
            .build()
            .inject(this)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The save button is only wired when a pet id was passed. Without one, the presenter is
        // never attached.
        if(arguments!!.containsKey(PET_ID)) {
            val petId = arguments!![PET_ID] as String
            initializePresenter(petId)
            this.view!!.findViewById<Button>(R.id.save_button).setOnClickListener {
                val name = this.view!!.findViewById<EditText>(R.id.name_edit_text).text.toString()
                // The selected index is used as an ordinal of Age.values(). fillPetForm selects
                // ageId - 1, so the two agree only while each ageId equals its ordinal plus one.
                val ageAsOrdinal = this.view!!.findViewById<MaterialSpinner>(R.id.ages_spinner).selectedIndex
                val age = Age.values()[ageAsOrdinal]

                // Weight is composed of whole kilos plus tenths of a kilo
                val grams = this.view!!.findViewById<NumberPicker>(R.id.numberPickerKg).value * 1000
                // The gram picker's value is an index from 0 to 9 that stands for 100 g steps. For
                // example, 4 kg with index 5 gives 4000 + 500 = 4500, which becomes 4.5.
                val gramsPlus = this.view!!.findViewById<NumberPicker>(R.id.numberPickerGr).value * 100
                val weightAsDouble = (grams + gramsPlus).toDouble() / 1000

                val activityAsOrdinal = this.view!!.findViewById<MaterialSpinner>(R.id.physical_activity_spinner).selectedIndex
                val actividadFisica = PhysicalActivity.values()[activityAsOrdinal]

                val isSterilized = this.view!!.findViewById<CheckBox>(R.id.sterilized_checkbox).isChecked
                val hasPathologies = this.view!!.findViewById<CheckBox>(R.id.pathology_checkbox).isChecked

                // Both the dog and the cat checkboxes are read for every pet, including the
                // section that is not shown.
                val isAthlete = this.view!!.findViewById<CheckBox>(R.id.sports_dog).isChecked
                val isGreyhound = this.view!!.findViewById<CheckBox>(R.id.greyhound_dog).isChecked

                val isStray = this.view!!.findViewById<CheckBox>(R.id.stray_cat).isChecked
                val request = UpdatePetRequest(petId, name, age, weightAsDouble, actividadFisica, isSterilized, hasPathologies, isAthlete, isGreyhound, isStray)

                presenter?.editPet(request)
            }
        }
    }

    private fun initializePresenter(petId: String) {
        presenter?.attachView(this, petId)
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * Argument key under which the pet id is passed as a String.
         */
        val PET_ID = "PetEdit:id"
    }

    override fun showTitle(resourceId: Int, petName: String) {
        activity!!.title = String.format(getString(resourceId), petName)
    }

    override fun populateAgesList() {
        // Each enum constant's name must match a string resource. If getIdentifier finds none it
        // returns 0, and getString then throws.
        val itemsForTheSpinner = Age.values().map {
            context!!.resources.getString(context!!.resources.getIdentifier(it.name, "string", context!!.packageName))
        }

        val spinner = view!!.findViewById<MaterialSpinner>(R.id.ages_spinner)
        spinner.setItems(itemsForTheSpinner)
    }

    override fun populatePhysicalActivityList() {
        val itemsForTheSpinner: List<String> = PhysicalActivity.values().map {
            context!!.resources.getString(context!!.resources.getIdentifier(it.name, "string", context!!.packageName))
        }

        val spinner = view!!.findViewById<MaterialSpinner>(R.id.physical_activity_spinner)
        spinner.setItems(itemsForTheSpinner)
    }

    override fun populateWeightPickers(maxKg: Int) {
        configureNumberPicker(view!!.findViewById(R.id.numberPickerKg), maxKg, "kg", 1)
        // Gives labels 0, 100, …, 900 gr, ten entries at indices 0 to 9, matching the ×100 used on
        // save.
        configureNumberPicker(view!!.findViewById(R.id.numberPickerGr), 900, "gr", 100)
    }

    override fun showAvatar(resourceId: Int) {
        view!!.findViewById<ImageView>(R.id.pet_image_avatar).setImageResource(resourceId)
    }

    override fun showDogAttributes() {
        // This method only makes the section visible. Nothing in this class hides it again.
        view!!.findViewById<LinearLayout>(R.id.dog_specific_attributes).visibility = View.VISIBLE
    }

    override fun showCatAttributes() {
        view!!.findViewById<LinearLayout>(R.id.cat_specific_attributes).visibility = View.VISIBLE
    }

    override fun setHintForNameInput(resourceId: Int) {
        view!!.findViewById<EditText>(R.id.name_edit_text).hint = getString(resourceId)
    }

    override fun showRequiredNameError() {
        view!!.findViewById<EditText>(R.id.name_edit_text).error = getString(R.string.name_is_required)
    }

    override fun fillPetForm(pet: Pet) {
        view!!.findViewById<EditText>(R.id.name_edit_text)
            .setText(pet.name, TextView.BufferType.EDITABLE)

        // Converts the 1-based id to a spinner index. It is the inverse of the ordinal lookup on
        // save.
        view!!.findViewById<MaterialSpinner>(R.id.ages_spinner).selectedIndex = pet.age.ageId - 1

        view!!.findViewById<MaterialSpinner>(R.id.physical_activity_spinner).selectedIndex = pet.physicalActivity.physicalActivityId - 1

        // Splits the weight into whole kilos and a fraction. For example, 4.5 gives kg 4 and gr
        // 0.5, and round(10 × 0.5) = 5 selects "500 gr". The kg picker's index equals the kilos
        // because its step is 1.
        val kg = Math.floor(pet.weight).toInt()
        val gr = pet.weight - kg
        view!!.findViewById<NumberPicker>(R.id.numberPickerKg).value = kg
        view!!.findViewById<NumberPicker>(R.id.numberPickerGr).value = Math.round(10 * gr).toInt()

        view!!.findViewById<CheckBox>(R.id.sterilized_checkbox).isChecked = pet.isSterilized
        view!!.findViewById<CheckBox>(R.id.pathology_checkbox).isChecked = pet.hasPathologies
    }

    override fun fillDogSpecificAttributes(dog: Dog) {
        view!!.findViewById<CheckBox>(R.id.sports_dog).isChecked = dog.isAthlete
        view!!.findViewById<CheckBox>(R.id.greyhound_dog).isChecked = dog.isGreyhound
    }

    override fun fillCatSpecificAttributes(cat: Cat) {
        view!!.findViewById<CheckBox>(R.id.stray_cat).isChecked = cat.isStray
    }

    override fun finish() {
        activity?.finish()
    }

    override fun showError() {
        activity?.toast(getString(R.string.pet_form_error))
    }

    private fun configureNumberPicker(numberPicker: NumberPicker, capacity: Int, measureUnit: String, step: Int) {
        val viewItems = mutableListOf<String>()
        // Builds one label per step from 0 up to capacity. With step 1 and capacity maxKg this
        // gives maxKg + 1 entries, each index equal to its value.
        for (value in 0..capacity step step) {
            viewItems.add("$value $measureUnit")
        }
        numberPicker.minValue = 0
        // The picker's values are list indices, not the displayed numbers. Callers multiply the
        // index back out themselves.
        numberPicker.maxValue = viewItems.size - 1
        numberPicker.displayedValues = viewItems.toTypedArray()
        numberPicker.wrapSelectorWheel = true
    }
}
