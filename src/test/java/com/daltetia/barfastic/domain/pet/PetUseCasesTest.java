/*
 * Runs each pet use case against one stub repository and records, in order, which callbacks fire.
 * The executor and main thread run the use case and its callback at once on the test thread, so
 * calls is complete when execute returns. JUnit makes a new instance for each test, so calls and
 * the stub start fresh every time. The stub also writes into calls, so a test can see a repository
 * write land before the callback.
 */
package com.daltetia.barfastic.domain.pet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltetia.barfastic.domain.common.contract.Executor;
import com.daltetia.barfastic.domain.common.contract.MainThread;
import com.daltetia.barfastic.domain.common.usecase.UseCase;
import com.daltetia.barfastic.domain.pet.contract.PetRepository;
import com.daltetia.barfastic.domain.pet.entity.Age;
import com.daltetia.barfastic.domain.pet.entity.Dog;
import com.daltetia.barfastic.domain.pet.entity.Pet;
import com.daltetia.barfastic.domain.pet.entity.PhysicalActivity;
import com.daltetia.barfastic.domain.pet.entity.Species;
import com.daltetia.barfastic.domain.pet.exception.PetNotFoundException;
import com.daltetia.barfastic.domain.pet.usecase.CreatePetUseCase;
import com.daltetia.barfastic.domain.pet.usecase.DeletePetUseCase;
import com.daltetia.barfastic.domain.pet.usecase.GetPetDetailsUseCase;
import com.daltetia.barfastic.domain.pet.usecase.GetPetListUseCase;
import com.daltetia.barfastic.domain.pet.usecase.UpdatePetUseCase;
import com.daltetia.barfastic.domain.pet.usecase.message.CreatePetRequest;
import com.daltetia.barfastic.domain.pet.usecase.message.UpdatePetRequest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The use cases' error paths, run in place of the pool and the main thread. */
public class PetUseCasesTest {

    private final Executor executor = UseCase::run;
    private final MainThread mainThread = Runnable::run;
    private final List<String> calls = new ArrayList<>();

    /** A repository that holds one pet and fails every other lookup and every write. */
    private final PetRepository failing = new PetRepository() {
        // The only pet getById finds, under the id "dog-1"; all four of its flags start false.
        final Pet stored = new Dog("dog-1", "Rex", Age.ADULT, 10.0, PhysicalActivity.MEDIUM, false, false, false, false);

        @Override public void add(Pet pet) {
            throw new IllegalStateException("store is closed");
        }

        @Override public Pet getById(String id) throws Exception {
            // Any other id throws PetNotFoundException, which the details and update use cases
            // report through onError.
            if (id.equals(stored.getId())) return stored;
            throw new PetNotFoundException(id);
        }

        @Override public List<Pet> getAll() {
            throw new IllegalStateException("store is closed");
        }

        @Override public void modify(Pet pet) {
            // The only write that succeeds; it records the name it was given so the update test
            // can check the order of the calls.
            calls.add("modify " + pet.getName());
        }

        @Override public void remove(String id) throws Exception {
            throw new PetNotFoundException(id);
        }
    };

    @Test
    public void listFailureReportsOnlyTheError() {
        new GetPetListUseCase(failing, executor, mainThread).execute(new GetPetListUseCase.Callback() {
            @Override public void onListLoaded(List<? extends Pet> pets) {
                calls.add("list " + pets.size());
            }

            @Override public void onError() {
                calls.add("error");
            }
        });
        // getAll throws, so onListLoaded never runs and the error is the only call recorded.
        assertEquals(List.of("error"), calls);
    }

    @Test
    public void failedLookupsAndWritesReportOnError() {
        new GetPetDetailsUseCase(failing, executor, mainThread).execute("missing", new GetPetDetailsUseCase.Callback() {
            @Override public void onDetailsLoaded(Pet pet) {
                calls.add("details");
            }

            @Override public void onError() {
                calls.add("details error");
            }
        });
        // add throws, so the new cat is never stored and the create use case reports the error.
        new CreatePetUseCase(failing, executor, mainThread).execute(
                new CreatePetRequest("Misu", Species.CAT, Age.ADULT, 4.0, PhysicalActivity.LOW, false, false, false, false, true),
                new CreatePetUseCase.Callback() {
                    @Override public void onPetCreated(Pet pet) {
                        calls.add("created");
                    }

                    @Override public void onError() {
                        calls.add("create error");
                    }
                });
        // remove throws for every id, so deleting "missing" fails.
        new DeletePetUseCase(failing, executor, mainThread).execute("missing", new DeletePetUseCase.Callback() {
            @Override public void onPetDeleted() {
                calls.add("deleted");
            }

            @Override public void onError() {
                calls.add("delete error");
            }
        });
        // "missing" fails at getById before modify is reached, so no modify entry appears.
        new UpdatePetUseCase(failing, executor, mainThread).execute(update("missing"), updateCallback());

        // The entries follow the order in which the use cases ran, with one error each and no
        // success callback.
        assertEquals(List.of("details error", "create error", "delete error", "update error"), calls);
    }

    @Test
    public void updateKeepsTheStoredIdAndSpeciesAndTakesOnlyItsFlags() {
        // getById finds the stored dog, modify receives it renamed Max, and then the callback
        // runs.
        new UpdatePetUseCase(failing, executor, mainThread).execute(update("dog-1"), updateCallback());

        // modify is recorded before updated, so the repository write happens before success is
        // reported.
        assertEquals(List.of("modify Max", "updated Max"), calls);
    }

    private static UpdatePetRequest update(String petId) {
        // Only the id selects the pet. The callback checks the new name Max and that the athlete
        // flag is now set, although the stored dog had no flag set.
        return new UpdatePetRequest(petId, "Max", Age.SENIOR, 12.3, PhysicalActivity.HIGH, true, false, true, false, true);
    }

    private UpdatePetUseCase.Callback updateCallback() {
        return new UpdatePetUseCase.Callback() {
            @Override public void onPetUpdated(Pet pet) {
                // The cast fails unless the updated pet is still a Dog, and its id must stay dog-1
                // even though the request names no species.
                Dog dog = (Dog) pet;
                assertEquals("dog-1", dog.getId());
                assertTrue(dog.isAthlete());
                calls.add("updated " + dog.getName());
            }

            @Override public void onError() {
                calls.add("update error");
            }
        };
    }
}
