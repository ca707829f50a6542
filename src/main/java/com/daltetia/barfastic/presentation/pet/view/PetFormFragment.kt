/*
 * Shows a form for creating a pet of one species and passes the entered values to a presenter. The
 * presenter is injected in onCreateView, then attached in onViewCreated with the species read from
 * the fragment arguments. The View methods below let it fill the spinners, set up the weight
 * pickers, and set the avatar, title and name hint. They also reveal the dog or cat section. The
 * save button builds a CreatePetRequest from the widgets for createPet, and the outcome comes back
 * through showRequiredNameError, showError or finish.
 */
package com.daltetia.barfastic.presentation.pet.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.Age
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity
import com.daltetia.barfastic.domain.pet.entity.Species
import com.daltetia.barfastic.domain.pet.usecase.message.CreatePetRequest
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.common.toast
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import com.daltetia.barfastic.presentation.pet.presenter.PetFormPresenter
import com.shawnlin.numberpicker.NumberPicker

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.pet_form.view.*

class PetFormFragment : Fragment(), PetFormPresenter.View {
    // Filled by injection; every use goes through ?., so calls are silently skipped if it stays
    // null.
    @Inject
    @JvmField
    var presenter: PetFormPresenter? = null

    lateinit var rootView: View

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection runs after inflation and needs a non-null activity whose application is App,
        // or it throws.
        rootView = inflater.inflate(R.layout.pet_form, parent, false)

        (activity!!.application as App).appComponent.activityComponent()
                .activityModule(ActivityModule(activity!!))
                .build()
                .inject(this)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without the species argument the presenter is never attached and the save button gets no
        // listener; arguments themselves must be non-null.
        if (!arguments!!.containsKey(SPECIES)) return

        // The species argument is 1-based
        val speciesNumber = arguments!!.getSerializable(SPECIES) as Int
        // Argument 1 selects Species.values()[0]; 0 or a value above the number of species throws
        // ArrayIndexOutOfBoundsException.
        val species = Species.values()[speciesNumber - 1]
        initializePresenter(species)

        this.view.save_button.setOnClickListener {
            val name = this.view.name_edit_text.text.toString()

            // The spinner index is used as the Age ordinal, which holds because populateAgesList
            // fills it in Age.values() order.
            val age = Age.values()[this.view.ages_spinner.selectedIndex]
            // Picker values are indexes into their labels: with step 1 the kg index equals
            // kilograms, and a gram index i means i*100 g. Kg index 4 and gram index 5 give (4000
            // + 500) / 1000.0 = 4.5.
            val weightKg = this.view.numberPickerKg.value * 1000
            val weightGr = this.view.numberPickerGr.value * 100
            val weight = (weightKg + weightGr) / 1000.0
            val physicalActivity = PhysicalActivity.values()[this.view.physical_activity_spinner.selectedIndex]

            val isSterilized = this.view.sterilized_checkbox.isChecked
            val hasPathology = this.view.pathology_checkbox.isChecked

            // Dog and cat flags are read for every species; hidden sections still report their
            // checkbox state.
            val isSports = this.view.sports_dog.isChecked
            val isGreyhound = this.view.greyhound_dog.isChecked

            val isStray = this.view.stray_cat.isChecked

            val request = CreatePetRequest(
                    name, species, age, weight, physicalActivity,
                    isSterilized, hasPathology,
                    isSports, isGreyhound,
                    isStray)

            presenter?.createPet(request)
        }
    }

    private fun initializePresenter(species: Species) {
        presenter?.attachView(this, species)
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun populateAgesList() {
        // Each enum name is looked up as a string resource of the same name; a missing one gives
        // identifier 0 and getString then throws.
        val ages = Age.values().map { context!!.resources.getString(context!!.resources.getIdentifier(it.name, "string", context!!.packageName)) }
        view.ages_spinner.setItems(ages)
    }

    override fun populatePhysicalActivityList() {
        val physicals = PhysicalActivity.values().map { context!!.resources.getString(context!!.resources.getIdentifier(it.name, "string", context!!.packageName)) }
        view.physical_activity_spinner.setItems(physicals)
    }

    // The kg picker gets maxKg + 1 entries (0..maxKg), the gram picker 10 entries (0..900 in
    // hundreds).
    override fun populateWeightPickers(maxKg: Int) {
        view.numberPickerKg.configureNumberPicker(maxKg, "kg", 1)
        view.numberPickerGr.configureNumberPicker(900, "gr", 100)
    }

    override fun showAvatar(resourceId: Int) {
        view.pet_image_avatar.setImageResource(resourceId)
    }

    override fun showTitle(resourceId: Int) {
        activity!!.setTitle(getString(resourceId))
    }

    override fun showDogAttributes() {
        view.dog_specific_attributes.visibility = View.VISIBLE
    }

    override fun showCatAttributes() {
        view.cat_specific_attributes.visibility = View.VISIBLE
    }

    override fun setHintForNameInput(resourceId: Int) {
        view.name_edit_text.hint = getString(resourceId)
    }

    override fun showRequiredNameError() {
        view.name_edit_text.error = getString(R.string.name_is_required)
    }

    override fun finish() {
        activity?.finish()
    }

    override fun showError() {
        activity?.toast(getString(R.string.pet_form_error))
    }

    // Labels run 0, step, 2*step… up to capacity, stopping at the last multiple not above it. The
    // picker's value is therefore an index, and index times step is the quantity. Capacity 900
    // with step 100 gives "0 gr".."900 gr" and maxValue 9.
    private fun NumberPicker.configureNumberPicker(capacity: Int, measureUnit: String, step: Int) {
        val values = mutableListOf<String>()

        for (value in 0..capacity step step) {
            values.add("$value $measureUnit")
        }

        this.minValue = 0
        this.maxValue = values.size - 1
        this.displayedValues = values.toTypedArray()
        this.wrapSelectorWheel = true
    }

    companion object {
        /**
         * Bundle key whose value must be a Serializable Int counted from 1.
         */
        val SPECIES = "PetForm:species"
    }
}
