/*
 * Maps each body-status label enum value to the drawable id of its highlighted icon, with one
 * static lookup for each label kind. Each lookup starts from a fallback icon and replaces it only
 * when the argument is non-null and matches a case, so a caller gets a resource id back for null
 * input instead of an exception.
 */
package com.solbevio.btcontrol.utils;

import com.solbevio.btcontrol.R;
import com.solbevio.code.bodystatuslabel.DefecationStatus;
import com.solbevio.code.bodystatuslabel.ExerciseIntensity;
import com.solbevio.code.bodystatuslabel.Feeling;
import com.solbevio.code.bodystatuslabel.SpecialCase;

public class BodyStatusLabelUtils {

    /**
     * Returns the Happy icon for null and for any Feeling constant that has no case in the switch,
     * so a new constant without a case shows the Happy icon.
     */
    public static int getFeelingIcon(Feeling feeling){
        int tempResID = R.mipmap.feel_happy_on;
         if(null != feeling){
              switch (feeling){
                  case Happy:
                      tempResID = R.mipmap.feel_happy_on;
                      break;
                  case Angry:
                      tempResID = R.mipmap.feel_angry_on;
                      break;
                  case Relax:
                      tempResID = R.mipmap.feel_relax_on;
                      break;
                  case Tired:
                      tempResID = R.mipmap.feel_tired_on;
                      break;
                  case Excited:
                      tempResID = R.mipmap.feel_excited_on;
                      break;
              }
         }

        return tempResID;
    }

    /**
     * Null or unlisted intensities fall back to the Easy icon; Easy, Soft and Fierce each map to
     * their own sport icon.
     */
    public static int getExerciseIntensityIcon(ExerciseIntensity exerciseIntensity){
        int tempResID = R.mipmap.sport_easy_on;
        if(null != exerciseIntensity){
            switch (exerciseIntensity){
                case Easy:
                    tempResID = R.mipmap.sport_easy_on;
                    break;
                case Soft:
                    tempResID = R.mipmap.sport_soft_on;
                    break;
                case Fierce:
                    tempResID = R.mipmap.sport_fierce_on;
                    break;
            }
        }

        return tempResID;
    }

    /**
     * Null or unlisted statuses fall back to the Shit_0 icon, which is also the icon for Shit_0
     * itself.
     */
    public static int getDefecationStatusIcon(DefecationStatus defecationStatus){
        int tempResID = R.mipmap.shit_0_on;
        if(null != defecationStatus){
            switch (defecationStatus){
                case Shit_0:
                    tempResID = R.mipmap.shit_0_on;
                    break;
                case Shit_1:
                    tempResID = R.mipmap.shit_1_on;
                    break;
                case Shit_2:
                    tempResID = R.mipmap.shit_2_on;
                    break;
                case Shit_3:
                    tempResID = R.mipmap.shit_3_on;
                    break;
                case Shit_4:
                    tempResID = R.mipmap.shit_4_on;
                    break;
            }
        }

        return tempResID;
    }

    /**
     * Null or unlisted cases fall back to the WomanPeriod icon, so the result cannot tell a null
     * argument apart from WomanPeriod.
     */
    public static int getSpecialCaseIcon(SpecialCase specialCase){
        int tempResID = R.mipmap.special_period_on;
        if(null != specialCase){
            switch (specialCase){
                case WomanPeriod:
                    tempResID = R.mipmap.special_period_on;
                    break;
                case Medicine:
                    tempResID = R.mipmap.special_medicine_on;
                    break;
                case Sleep:
                    tempResID = R.mipmap.special_sleep_on;
                    break;
            }
        }

        return tempResID;
    }

}
