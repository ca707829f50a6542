/*
 * Shows one page of foods in a two-column grid and serves as the view side of FoodListPresenter.
 * onCreate reads the page index. onCreateView inflates rootView and injects the presenter.
 * onViewCreated builds the adapter and list before attaching, so presenter callbacks such as
 * populateFoodList or showError find them ready. The page index selects an Ingredient by ordinal,
 * and that name, an optional category and the language go to the presenter. The presenter is
 * detached in onDestroy and before each re-injection.
 */
package com.daltetia.barfastic.presentation.food.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.daltetia.barfastic.R
import com.daltetia.barfastic.domain.food.entity.Food
import com.daltetia.barfastic.domain.pet.entity.Ingredient
import com.daltetia.barfastic.presentation.App
import com.daltetia.barfastic.presentation.di.modules.ActivityModule
import com.daltetia.barfastic.presentation.food.presenter.FoodListPresenter
import javax.inject.Inject
import kotlin.jvm.JvmField

class FoodListFragment : Fragment(), FoodListPresenter.View {

    private var page: Int = 0

    /**
     * A public field so field injection can set it. It stays null until inject runs in
     * onCreateView.
     */
    @Inject @JvmField var presenter: FoodListPresenter? = null
    lateinit var foodListAdapter: FoodListAdapter
    lateinit var rootView: View

    companion object {
        val INGREDIENT_NAME = "Ingredient:name"
        val PAGE_INDEX = "PAGE_INDEX"

        /**
         * Only the page index is stored, so pages built this way have no INGREDIENT_NAME and their
         * category name is left empty.
         */
        fun newInstance(page: Int): FoodListFragment {
            val args = Bundle().apply {
                putInt(PAGE_INDEX, page)
            }

            val fragment = FoodListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here rather than in onViewCreated because initializePresenter depends on it.
        page = arguments!!.getInt(PAGE_INDEX)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.food_list, parent, false)
        // The view may be made again while this fragment lives: the old presenter lets go first.
        presenter?.detachView()

        (activity!!.application as App).appComponent.activityComponent()
                .activityModule(ActivityModule(activity!!))
                .build()
                .inject(this)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var categoryName = ""
        // Only the FoodListActivity path puts INGREDIENT_NAME into the arguments.
        if (arguments!!.containsKey(INGREDIENT_NAME)) {
            categoryName = arguments!!.get(INGREDIENT_NAME) as String
        }

        // The order matters: the list needs the adapter to exist, and the presenter comes last so
        // its first callbacks reach a bound adapter.
        initializeAdapter()
        initializeRecyclerView()
        initializePresenter(categoryName)
    }

    private fun initializeAdapter() {
        foodListAdapter = FoodListAdapter()
    }

    private fun initializeRecyclerView() {
        rootView.findViewById<RecyclerView>(R.id.rv_foods).layoutManager = GridLayoutManager(activity, 2)
        rootView.findViewById<RecyclerView>(R.id.rv_foods).adapter = foodListAdapter
    }

    private fun initializePresenter(categoryName: String) {
        // page is an ordinal, so it must lie between 0 and the number of constants minus one. Page
        // 1 maps to the second declared Ingredient.
        val ingredientName = Ingredient.values()[page].name
        val language = context!!.getString(R.string.language)
        presenter?.attachView(this, ingredientName, categoryName, language)
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    override fun showLoading() {
        rootView.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        rootView.findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }

    override fun populateFoodList(foods: List<Food>) {
        foodListAdapter.setData(foods)
    }

    override fun clearFoodList() {
        foodListAdapter.clearData()
    }

    override fun showError() {
        rootView.findViewById<TextView>(R.id.tv_error).visibility = View.VISIBLE
    }

    /**
     * The safe call skips the title when the fragment is no longer attached to an activity.
     */
    override fun showTitle(title: String) {
        activity?.title = title
    }

    /**
     * This only defers to the superclass; the page is rebuilt from the arguments, not from saved
     * state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

}
