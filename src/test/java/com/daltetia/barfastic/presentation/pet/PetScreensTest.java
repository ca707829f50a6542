/*
 * Drives the pet screens end to end against the Realm-backed repository, which every test also
 * reads or changes directly. openMyPets opens the list through the drawer. openDetailsOfRex stores
 * one dog first and then follows the row click into the details screen. Each later screen is built
 * by hand from the intent the previous one recorded, so nextStarted must be read right after the
 * click that starts it. The assertions on an empty list and the "only one pet" checks expect the
 * store to hold nothing when a test begins. Errors are observed through the cumulative toast
 * count, so the expected counts grow within a test.
 */
package com.daltetia.barfastic.presentation.pet;

import static com.daltetia.barfastic.Screens.shownTexts;
import static com.daltetia.barfastic.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.daltetia.barfastic.R;
import com.daltetia.barfastic.data.pet.RealmPetRepository;
import com.daltetia.barfastic.domain.pet.contract.PetRepository;
import com.daltetia.barfastic.domain.pet.entity.Age;
import com.daltetia.barfastic.domain.pet.entity.Dog;
import com.daltetia.barfastic.domain.pet.entity.Pet;
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity;
import com.daltetia.barfastic.domain.pet.entity.Species;
import com.daltetia.barfastic.domain.pet.exception.PetNotFoundException;
import com.daltetia.barfastic.domain.pet.usecase.CreatePetUseCase;
import com.daltetia.barfastic.presentation.common.executor.ThreadExecutor;
import com.daltetia.barfastic.presentation.common.executor.UIThread;
import com.daltetia.barfastic.presentation.common.navigator.Navigator;
import com.daltetia.barfastic.presentation.food.view.FoodListActivity;
import com.daltetia.barfastic.presentation.food.view.FoodListFragment;
import com.daltetia.barfastic.presentation.home.view.MainActivity;
import com.daltetia.barfastic.presentation.pet.presenter.PetFormPresenter;
import com.daltetia.barfastic.presentation.pet.view.PetDetailsActivity;
import com.daltetia.barfastic.presentation.pet.view.PetEditActivity;
import com.daltetia.barfastic.presentation.pet.view.PetFormActivity;
import com.daltetia.barfastic.presentation.pet.view.PetFormFragment;
import com.github.mikephil.charting.charts.PieChart;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PetScreensTest {

    /**
     * Created in setUp for each test, and used both to seed pets before screens open and to check
     * what the screens saved.
     */
    private RealmPetRepository repository;

    @Before
    public void setUp() {
        repository = new RealmPetRepository(RuntimeEnvironment.getApplication());
    }

    private ActivityController<MainActivity> openMyPets() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        NavigationView drawer = activity.findViewById(R.id.nvView);
        drawer.getMenu().performIdentifierAction(R.id.nav_mypets_fragment, 0);
        // The pets fragment is added after the menu action, so rv_pets can still be null. Waiting
        // for the progress bar as well makes sure the first load has finished before callers read
        // the list.
        waitUntil(() -> activity.findViewById(R.id.rv_pets) != null
                && activity.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
        return controller;
    }

    private static Intent nextStarted(AppCompatActivity activity) {
        // Each call removes the oldest recorded intent from the shadow's queue, so calling it
        // again returns the next started activity, not the same one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Adds a 10 kg adult dog of medium activity, with pathologies, and opens it from the list. */
    private ActivityController<PetDetailsActivity> openDetailsOfRex() throws Exception {
        // This is the only pet in the store, so its row is child 0, and the details and edit tests
        // can find it by index or by getAll().get(0).
        repository.add(new Dog("", "Rex", Age.ADULT, 10.0, PhysicalActivity.MEDIUM,
                false, true, false, false));
        MainActivity list = openMyPets().get();
        RecyclerView pets = list.findViewById(R.id.rv_pets);
        // Rows are bound after the load, so the click waits until the single row exists.
        waitUntil(() -> pets.getChildCount() == 1);
        pets.getChildAt(0).performClick();

        ActivityController<PetDetailsActivity> details =
                Robolectric.buildActivity(PetDetailsActivity.class, nextStarted(list)).setup();
        waitUntil(() -> details.get().findViewById(R.id.details_container).isShown());
        return details;
    }

    @Test
    public void myPetsShowsTheEmptyMessageAndEachButtonOpensTheFormOfItsSpecies() {
        MainActivity activity = openMyPets().get();

        assertEquals("My pets", activity.getTitle().toString());
        assertTrue(activity.findViewById(R.id.empty_list_message).isShown());

        int[] buttons = {R.id.menu_item_dog, R.id.menu_item_cat, R.id.menu_item_ferret};
        // Each click's intent is taken from the queue before the next click. The species extra is
        // 1, 2 and 3 for the dog, cat and ferret buttons, and the default 0 would mean the extra
        // is missing.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent intent = nextStarted(activity);
            assertEquals(PetFormActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra(PetFormFragment.Companion.getSPECIES(), 0));
        }
    }

    @Test
    public void newPetNeedsANameThenIsStoredAndListed() throws Exception {
        ActivityController<MainActivity> listController = openMyPets();
        MainActivity list = listController.get();
        list.findViewById(R.id.menu_item_cat).performClick();
        PetFormActivity form = Robolectric.buildActivity(PetFormActivity.class, nextStarted(list))
                .setup().get();

        assertEquals("New cat", form.getTitle().toString());
        EditText name = form.findViewById(R.id.name_edit_text);
        assertEquals("Your cat's name", name.getHint().toString());
        assertTrue(form.findViewById(R.id.cat_specific_attributes).isShown());
        assertFalse(form.findViewById(R.id.dog_specific_attributes).isShown());

        // The first save has an empty name, so the field shows its error. Idling the looper lets
        // any stray save job run, and the empty repository proves nothing was stored.
        form.findViewById(R.id.save_button).performClick();
        assertEquals("A name is required", name.getError().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(repository.getAll().isEmpty());

        // Spinner indexes are set from enum ordinals, so this relies on the spinners listing the
        // values in enum order. The kilogram and gram pickers combine as 4 and 5 into a weight of
        // 4.5, so the second picker holds tenths of a kilogram.
        name.setText("Misu");
        ((MaterialSpinner) form.findViewById(R.id.ages_spinner)).setSelectedIndex(Age.SENIOR.ordinal());
        ((MaterialSpinner) form.findViewById(R.id.physical_activity_spinner))
                .setSelectedIndex(PhysicalActivity.HIGH.ordinal());
        ((NumberPicker) form.findViewById(R.id.numberPickerKg)).setValue(4);
        ((NumberPicker) form.findViewById(R.id.numberPickerGr)).setValue(5);
        ((CheckBox) form.findViewById(R.id.stray_cat)).setChecked(true);
        form.findViewById(R.id.save_button).performClick();
        // Saving happens off the main thread, and the form finishes only after a successful store,
        // so the test waits for that before it reads the repository.
        waitUntil(form::isFinishing);

        List<Pet> pets = repository.getAll();
        assertEquals(1, pets.size());
        assertEquals("Misu", pets.get(0).getName());
        assertEquals(4.5, pets.get(0).getWeight(), 0.0);
        assertEquals(Age.SENIOR, pets.get(0).getAge());
        assertEquals(PhysicalActivity.HIGH, pets.get(0).getPhysicalActivity());

        // Coming back to the list reloads it.
        RecyclerView rows = list.findViewById(R.id.rv_pets);
        // The list reloads on resume, so pausing and resuming the existing controller is what
        // makes the new pet appear.
        listController.pause().resume();
        waitUntil(() -> rows.getChildCount() == 1);
        // A row shows the name, then the species and the weight in one line.
        assertEquals(Arrays.asList("Misu", "Cat, 4.5 kg"), shownTexts(rows.getChildAt(0)));
        assertFalse(list.findViewById(R.id.empty_list_message).isShown());
    }

    @Test
    public void detailsShowThePetAndItsDiet() throws Exception {
        PetDetailsActivity details = openDetailsOfRex().get();

        assertEquals("Rex", details.getTitle().toString());
        View container = details.findViewById(R.id.details_container);
        // The five portion rows add up to the shown total: 125 + 75 + 25 + 13 + 13 = 251 g. The
        // percentages add up to 100 (50 + 30 + 10 + 5 + 5), and 5 % of 250 g would be 12.5 g. The
        // egg row gives a weekly count rather than grams and a share.
        assertEquals(Arrays.asList("Rex", "Adult", "10.0 kg", "No", "Medium activity", "251 g",
                "Bones", "125 g", "50 %",
                "Meat and fish", "75 g", "30 %",
                "Fruit and vegetables", "25 g", "10 %",
                "Liver", "13 g", "5 %",
                "Organs", "13 g", "5 %",
                "Egg", "1", "times a week"), shownTexts(container));
        // The chart holds five entries, one for each portion row; there is none for the egg row.
        assertEquals(5, ((PieChart) details.findViewById(R.id.chart)).getData().getDataSet().getEntries().size());
        assertTrue(shownTexts(details.getWindow().getDecorView())
                .contains(details.getString(R.string.pet_with_pathologies_alert)));

        RecyclerView ingredients = details.findViewById(R.id.rv_ingredients);
        ingredients.getChildAt(0).performClick();
        Intent foods = nextStarted(details);
        assertEquals(FoodListActivity.class.getName(), foods.getComponent().getClassName());
        // The first ingredient row opens the food list at page 0 under the name Bones, matching
        // the first food tab.
        assertEquals(0, foods.getIntExtra(FoodListFragment.Companion.getPAGE_INDEX(), -1));
        assertEquals("Bones", foods.getStringExtra(FoodListFragment.Companion.getINGREDIENT_NAME()));
    }

    @Test
    public void editFillsTheFormAndSavesTheChanges() throws Exception {
        ActivityController<PetDetailsActivity> details = openDetailsOfRex();
        shadowOf(details.get()).clickMenuItem(R.id.action_edit_pet);
        PetEditActivity edit = Robolectric.buildActivity(PetEditActivity.class, nextStarted(details.get()))
                .setup().get();
        EditText name = edit.findViewById(R.id.name_edit_text);
        // The form is filled asynchronously from the stored pet, so the checks wait for the name
        // to arrive.
        waitUntil(() -> name.getText().length() > 0);

        assertEquals("Edit Rex", edit.getTitle().toString());
        assertEquals("Rex", name.getText().toString());
        // The spinner's selected index is compared with the enum ordinal, the same mapping the
        // creation test uses in the other direction.
        assertEquals(Age.ADULT.ordinal(), ((MaterialSpinner) edit.findViewById(R.id.ages_spinner)).getSelectedIndex());
        assertEquals(PhysicalActivity.MEDIUM.ordinal(),
                ((MaterialSpinner) edit.findViewById(R.id.physical_activity_spinner)).getSelectedIndex());
        assertEquals(10, ((NumberPicker) edit.findViewById(R.id.numberPickerKg)).getValue());
        assertTrue(((CheckBox) edit.findViewById(R.id.pathology_checkbox)).isChecked());
        assertTrue(edit.findViewById(R.id.dog_specific_attributes).isShown());

        // A name of only spaces counts as missing and gets the same error as an empty one.
        name.setText(" ");
        edit.findViewById(R.id.save_button).performClick();
        assertEquals("A name is required", name.getError().toString());

        // Following the same picker rule as for creation, 12 kg and 3 tenths become the shown
        // "12.3 kg".
        name.setText("Max");
        ((NumberPicker) edit.findViewById(R.id.numberPickerKg)).setValue(12);
        ((NumberPicker) edit.findViewById(R.id.numberPickerGr)).setValue(3);
        ((CheckBox) edit.findViewById(R.id.sports_dog)).setChecked(true);
        edit.findViewById(R.id.save_button).performClick();
        waitUntil(edit::isFinishing);

        // The details screen reloads on resume, so this pause and resume is what brings in the
        // edited pet; the wait is for the new name.
        details.pause().resume();
        waitUntil(() -> shownTexts(details.get().findViewById(R.id.details_container)).contains("Max"));
        List<String> shown = shownTexts(details.get().findViewById(R.id.details_container));
        assertTrue(shown.contains("12.3 kg"));
        assertTrue(shown.contains("Sports dog"));
    }

    @Test
    public void editOfAPetThatIsGoneShowsTheErrorAndKeepsTheForm() throws Exception {
        ActivityController<PetDetailsActivity> details = openDetailsOfRex();
        shadowOf(details.get()).clickMenuItem(R.id.action_edit_pet);
        Intent editRex = nextStarted(details.get());
        PetEditActivity edit = Robolectric.buildActivity(PetEditActivity.class, editRex).setup().get();
        EditText name = edit.findViewById(R.id.name_edit_text);
        waitUntil(() -> name.getText().length() > 0);

        String id = repository.getAll().get(0).getId();
        // The pet is removed while its edit form stays open, and the assertThrows confirms that a
        // lookup now fails with PetNotFoundException.
        repository.remove(id);
        assertThrows(PetNotFoundException.class, () -> repository.getById(id));
        edit.findViewById(R.id.save_button).performClick();
        // The save fails, so it shows the toast and does not finish the form; the count is 1
        // because nothing earlier in this test showed a toast.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Something went wrong: please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // Reopening with the same intent tries to load the removed pet, which adds a second toast
        // and leaves the name field empty.
        PetEditActivity reopened = Robolectric.buildActivity(PetEditActivity.class, editRex).setup().get();
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(0, ((EditText) reopened.findViewById(R.id.name_edit_text)).getText().length());
    }

    @Test
    public void aPetThatCannotBeStoredShowsTheErrorAndKeepsTheForm() {
        MainActivity list = openMyPets().get();
        list.findViewById(R.id.menu_item_dog).performClick();
        PetFormActivity form = Robolectric.buildActivity(PetFormActivity.class, nextStarted(list)).setup().get();
        // The form activity holds this fragment as its first fragment; its presenter field is
        // replaced before any save happens.
        PetFormFragment fragment = (PetFormFragment) form.getSupportFragmentManager().getFragments().get(0);
        PetRepository unwritable = new PetRepository() {
            @Override public void add(Pet pet) {
                throw new IllegalStateException("the store is full");
            }

            @Override public Pet getById(String id) throws Exception {
                throw new PetNotFoundException(id);
            }

            @Override public List<Pet> getAll() {
                return List.of();
            }

            @Override public void modify(Pet pet) {
            }

            @Override public void remove(String id) {
            }
        };
        // The new presenter writes through a repository whose add always throws. It still runs the
        // use case on the app's executors, so the error arrives asynchronously.
        fragment.presenter = new PetFormPresenter(new Navigator(form),
                new CreatePetUseCase(unwritable, new ThreadExecutor(), new UIThread()));
        // attachView must be called on the replacement, because it has no view or species until
        // then.
        fragment.presenter.attachView(fragment, Species.DOG);

        ((EditText) form.findViewById(R.id.name_edit_text)).setText("Rex");
        form.findViewById(R.id.save_button).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Something went wrong: please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void deleteAsksThenRemovesThePet() throws Exception {
        PetDetailsActivity details = openDetailsOfRex().get();
        shadowOf(details).clickMenuItem(R.id.action_delete_pet);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(details.getString(R.string.delete_confirmation_message),
                shadowOf(dialog).getMessage().toString());
        // The positive button confirms the dialog; the removal then runs, and the details screen
        // finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(details::isFinishing);

        assertEquals("The pet was deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(repository.getAll().isEmpty());
        // A fresh list screen shows the empty message, which shows that the removal reached the
        // store and not only the open screen.
        assertTrue(openMyPets().get().findViewById(R.id.empty_list_message).isShown());
    }
}
