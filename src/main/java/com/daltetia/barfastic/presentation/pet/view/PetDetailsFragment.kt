/*
 * Shows one pet's details screen and acts as the view for PetDetailsPresenter. onCreateView
 * inflates the layout and injects the presenter. onViewCreated reads the pet id and name from the
 * arguments, builds the ingredient list, and attaches itself to the presenter. From then on the
 * presenter drives the screen through the View callbacks: loading state, pet attributes, a diet
 * pie chart, ingredients, alerts and delete confirmation. Menu actions, list taps and later
 * resumes go back to the presenter, and onDestroy detaches it.
 */
package com.daltetia.barfastic.presentation.pet.view

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.pet.entity.ComplementaryIngredientDose
import com.daltetia.barfastic.domain.pet.entity.IngredientProportion
import com.daltetia.barfastic.domain.pet.entity.Pet
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.common.toast
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import com.daltetia.barfastic.presentation.pet.presenter.PetDetailsPresenter

import javax.inject.Inject

class PetDetailsFragment : Fragment(), PetDetailsPresenter.View {

    @Inject
    @JvmField
    var presenter: PetDetailsPresenter? = null
    /**
     * Created only when the arguments hold both keys; populateIngredientList throws
     * UninitializedPropertyAccessException if the presenter calls it before that.
     */
    lateinit var ingredientListAdapter: IngredientListAdapter
    /**
     * Kept from onCreateView so showAlert has a view to anchor the Snackbar to.
     */
    lateinit var rootView: View
    var shouldRefreshOnResume = false


    /**
     * Injection has to finish here, before onViewCreated attaches the presenter, or the ?. calls
     * there would silently do nothing.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.pet_details, parent, false)

        (activity!!.application as App).appComponent.activityComponent()
            .activityModule(ActivityModule(activity!!))
            .build()
            .inject(this)

        // Without this, onCreateOptionsMenu is never called and the delete and edit actions never
        // appear.
        setHasOptionsMenu(true)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment was created without arguments.
        val args = arguments!!

        // Setup runs only when both PET_ID and PET_NAME are present; if either is missing, nothing
        // is initialized and the presenter is never attached, leaving the screen unfilled.
        when {
            args.containsKey(PET_ID) -> when {
                args.containsKey(PET_NAME) -> {
                    // Both casts throw ClassCastException if the caller stored a non-String under
                    // these keys.
                    val id = args[PET_ID] as String
                    val name = args[PET_NAME] as String
                    // Order matters: the adapter must exist before the RecyclerView is given it,
                    // and both must be ready before attachView, since the presenter may call
                    // populateIngredientList right away.
                    initializeAdapter()
                    initializeRecyclerView()
                    initializePresenter(id, name)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The first resume follows view creation; only later ones reload the data
        if (shouldRefreshOnResume) presenter?.refresh()
        else shouldRefreshOnResume = true
    }

    private fun initializeAdapter() {
        ingredientListAdapter = IngredientListAdapter()
        // A tap on a list row forwards that ingredient to the presenter, which decides what to
        // open.
        ingredientListAdapter.listener = { ingredient -> presenter?.openFoodList(ingredient) }
    }

    private fun initializeRecyclerView() {
        view!!.findViewById<RecyclerView>(R.id.rv_ingredients).layoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rv_ingredients).adapter = ingredientListAdapter
    }

    private fun initializePresenter(petId: String, petName: String){
        presenter?.attachView(this, petId, petName)
    }

    /**
     * Detaching stops the presenter from calling back into a fragment that is being destroyed.
     */
    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    /**
     * The progress bar and the details container are shown one at a time; hideLoading swaps them
     * back.
     */
    override fun showLoading() {
        view!!.findViewById<LinearLayout>(R.id.details_container).visibility = View.GONE
        view!!.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.details_container).visibility = View.VISIBLE
    }

    override fun showTitle(title: String) {
        activity!!.title = title
    }

    override fun renderPet(pet: Pet) {
        // If the fragment is no longer attached, nothing is rendered and the call returns quietly.
        if (context != null) {
            view!!.findViewById<TextView>(R.id.pet_name_textview).text = pet.name

            // Looks up a string resource whose name equals the enum constant's name. getIdentifier
            // returns 0 when no such resource exists, and getString(0) then throws
            // Resources.NotFoundException.
            val ageStringIdentifier = context!!.resources.getIdentifier(pet.age.name, "string", context!!.packageName)
            view!!.findViewById<TextView>(R.id.pet_age_textview).text = context!!.resources.getString(ageStringIdentifier)

            view!!.findViewById<TextView>(R.id.pet_ideal_weight_textview).text =
                String.format(context!!.getString(R.string.pet_ideal_weight_template), pet.weight)

            view!!.findViewById<TextView>(R.id.pet_sterilized_textview).text =
                if (pet.isSterilized) context!!.getString(R.string.yes)
                else context!!.getString(R.string.no)

            val activityStringIdentifier = context!!.resources.getIdentifier(pet.physicalActivity.name,
                "string", context!!.packageName)
            view!!.findViewById<TextView>(R.id.pet_activity_textview).text =
                context!!.resources.getString(activityStringIdentifier)

            // Pie entries and colors are both mapped from diet.ingredientProportions in the same
            // order, so slice i gets the color of ingredient i.
            val entries: MutableList<PieEntry> = ArrayList()
            val diet = pet.calculateDiet()

            view!!.findViewById<TextView>(R.id.daily_quantity_textview).text =
                String.format(context!!.getString(R.string.pet_ingredient_quantity_template), diet.dailyFoodQuantity)

            for (ingredientProportion in diet.ingredientProportions)
                entries.add(PieEntry(ingredientProportion.quantity.toFloat(), ingredientProportion.ingredient.name))

            // The label is empty because the legend is turned off below.
            val dataset = PieDataSet(entries, "")
            val hexColors = diet.ingredientProportions.map { ingredientProportion -> ingredientProportion.ingredient.hexColor }
            // parseColor throws IllegalArgumentException if an ingredient's hexColor is not in a
            // format it accepts.
            val colors = hexColors.map { color -> Color.parseColor(color) }

            dataset.setColors(colors)

            val pieData = PieData(dataset)
            // With setUsePercentValues, the chart turns raw quantities into shares of the total.
            // For example, quantities 300 and 100 are shown as 75% and 25%.
            pieData.setValueFormatter(PercentFormatter())
            view!!.findViewById<PieChart>(R.id.chart).data = pieData
            view!!.findViewById<PieChart>(R.id.chart).setDrawEntryLabels(false)
            view!!.findViewById<PieChart>(R.id.chart).setUsePercentValues(true)
            view!!.findViewById<PieChart>(R.id.chart).description.isEnabled = false
            view!!.findViewById<PieChart>(R.id.chart).legend.isEnabled = false
            // Forces a redraw so the newly set data and options become visible.
            view!!.findViewById<PieChart>(R.id.chart).invalidate()

        }
    }

    /**
     * Resets the three attribute badges to hidden, so that the presenter can then show only the
     * ones that apply to this pet.
     */
    override fun hideAllAttributes() {
        view!!.findViewById<TextView>(R.id.sports_dog_textview).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.greyhound_dog_textview).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.stray_cat_textview).visibility = View.GONE
    }

    /**
     * Reveals the container, then fills the nested row. The name uses the same resource-by-name
     * lookup as renderPet and fails the same way if the resource is missing.
     */
    override fun renderComplementaryIngredient(complementaryIngredientDose: ComplementaryIngredientDose) {
        view!!.findViewById<LinearLayout>(R.id.complementary_ingredient_container).visibility = View.VISIBLE
        val complementaryIngredientView = view!!.findViewById<View>(R.id.complementary_ingredient)
        val complementaryIngredientNameTextView =
            complementaryIngredientView.findViewById<TextView>(R.id.complementary_ingredient_name_textview)
        val complementaryIngredientTimesTextView =
            complementaryIngredientView.findViewById<TextView>(R.id.complementary_ingredient_times_textview)
        val complementaryIngredientColorImageView =
            complementaryIngredientView.findViewById<ImageView>(R.id.complementary_ingredient_color_image)

        val ingredientStringIdentifier = context!!.resources.getIdentifier(complementaryIngredientDose.complementaryIngredient.name,
            "string", context!!.packageName)
        complementaryIngredientNameTextView.text = context!!.resources.getString(ingredientStringIdentifier)
        complementaryIngredientTimesTextView.text = complementaryIngredientDose.timesPerWeek.toString()
        // SRC_IN keeps the image's shape and alpha but replaces its color, so the swatch takes on
        // the ingredient's color.
        complementaryIngredientColorImageView.setColorFilter(
            Color.parseColor(complementaryIngredientDose.complementaryIngredient.hexColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun showAvatar(resourceId: Int) {
        view!!.findViewById<ImageView>(R.id.pet_image_avatar).setImageResource(resourceId)
    }

    override fun populateIngredientList(ingredients: List<IngredientProportion>) {
        ingredientListAdapter.setData(ingredients)
    }

    /**
     * The Snackbar stays up until the user taps the dismiss action. Its text is allowed up to 5
     * lines so that longer messages are not cut short.
     */
    override fun showAlert(resourceId: Int) {
        val snackbar = Snackbar.make(
            rootView,
            getString(resourceId),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.dismiss)) { snackbar.dismiss() }
        val snackbarTextView = snackbar.view.findViewById<TextView>(android.support.design.R.id.snackbar_text)
        snackbarTextView.maxLines = 5
        snackbar.show()
    }

    override fun showSportsDogAttribute() {
        view!!.findViewById<TextView>(R.id.sports_dog_textview).visibility = View.VISIBLE
    }

    override fun showGreyhoundDogAttribute() {
        view!!.findViewById<TextView>(R.id.greyhound_dog_textview).visibility = View.VISIBLE
    }

    override fun showStrayCatAttribute() {
        view!!.findViewById<TextView>(R.id.stray_cat_textview).visibility = View.VISIBLE
    }

    override fun showError() {
        view!!.findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.pet_details_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Each action only asks the presenter to act; any other item falls through to the
            // default handling below.
            R.id.action_delete_pet -> presenter?.requestDeletePet()
            R.id.action_edit_pet -> presenter?.requestEditPet()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * deletePet runs only from the positive button; the negative button has no listener and simply
     * closes the dialog.
     */
    override fun showConfirmDelete() {
        AlertDialog.Builder(activity)
            .setTitle(getString(R.string.delete))
            .setMessage(getString(R.string.delete_confirmation_message))
            .setPositiveButton(android.R.string.yes) {
                    _,_ ->  presenter?.deletePet()
            }
            .setNegativeButton(android.R.string.no, null)
            .show()
    }

    override fun showPetDeletedMessage() {
        // The toast is skipped if the fragment is no longer attached to an activity.
        activity?.let {
            it.toast(getString(R.string.pet_deleted_succesfully), Toast.LENGTH_SHORT)
        }
    }

    /**
     * Closes the whole hosting activity, not just this fragment.
     */
    override fun finish() {
        activity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Argument keys; the caller must put both values as Strings for onViewCreated to set up the
     * screen.
     */
    companion object {
        val PET_ID = "PetDetails:id"
        val PET_NAME = "PetDetails:name"
    }
}
