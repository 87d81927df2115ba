/*
 * Receives the food records loaded as the input of an AI food analysis.
 */
package com.solbevio.btcontrol.ai;

import com.solbevio.mode.FoodEntity;

import java.util.List;

public interface AiFoodAnalysisInputInfoLoadCallback {
    void onLoadCompelete(List<FoodEntity> foods);
}
