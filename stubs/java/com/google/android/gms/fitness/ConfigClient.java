/*
 * Stand-in for Google Fit (play-services-fitness), which no registry serves: only the members this
 * app calls. disableFit clears the in-memory history (FitnessStore) and succeeds.
 */
package com.google.android.gms.fitness;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {

    ConfigClient() {
    }

    public Task<Void> disableFit() {
        FitnessStore.clear();
        return Tasks.forResult(null);
    }
}
