/*
 * Copies body-composition results from a CsAlgoBuilder into an AlgoResultBean in one call. The
 * builder is created from the weight, impedance, sex, age, height and version inputs, and every
 * value placed in the bean is then read from that one builder instance.
 */
package com.solbevio.code.algorithm;

import com.solbevio.btlib.model.AlgoResultBean;

public class CSAlgoUtils {

    /**
     * Passes all six inputs to the builder as they are, with no range or null checks, so zero or
     * out-of-range values reach the builder unchanged. A new AlgoResultBean is returned on each
     * call, and the fields it does not set here stay at their defaults.
     */
    public static AlgoResultBean doCsAlgoForRn8(float weight, float impedance, byte sex, int age, float height, String ver) {
        // Only this builder is queried for the getters below, so all the copied results come from
        // the same inputs.
        CsAlgoBuilder csAlgo = new CsAlgoBuilder(weight, impedance, sex, age, height, ver);
        AlgoResultBean algoResultBean = new AlgoResultBean();
        algoResultBean.setBfp(csAlgo.getBfp());
        algoResultBean.setSlm(csAlgo.getSlm());
        algoResultBean.setBwp(csAlgo.getBwp());
        algoResultBean.setBmc(csAlgo.getBmc());
        algoResultBean.setVfl(csAlgo.getVfl());
        algoResultBean.setPp(csAlgo.getPp());
        algoResultBean.setSmm(csAlgo.getSmm());
        algoResultBean.setSwt(csAlgo.getSwt());
        algoResultBean.setMc(csAlgo.getMc());
        algoResultBean.setWc(csAlgo.getWc());
        algoResultBean.setFc(csAlgo.getFc());
        algoResultBean.setWhr(csAlgo.getWhr());
        algoResultBean.setWl(csAlgo.getWl());
        algoResultBean.setHl(csAlgo.getHl());
        algoResultBean.setBmr(csAlgo.getBmr());
        algoResultBean.setBt(csAlgo.getBt());
        algoResultBean.setMa(csAlgo.getMa());
        algoResultBean.setSbc(csAlgo.getSbc());
        algoResultBean.setSlp(csAlgo.getSlp());
        algoResultBean.setBfm(csAlgo.getBfm());
        algoResultBean.setFfm(csAlgo.getFfm());
        algoResultBean.setBwm(csAlgo.getBwm());
        algoResultBean.setPm(csAlgo.getPm());
        algoResultBean.setSmi(csAlgo.getSmi());

        // Per-segment body fat rates are copied next, mapping the trunk, left and right leg, and
        // left and right arm getters one by one to the matching bean setters.
        algoResultBean.setBhBodyFatRateTrunk(csAlgo.getTRBFR());
        algoResultBean.setBhBodyFatRateLeftLeg(csAlgo.getLLBFR());
        algoResultBean.setBhBodyFatRateRightLeg(csAlgo.getRLBFR());
        algoResultBean.setBhBodyFatRateLeftArm(csAlgo.getLABFR());
        algoResultBean.setBhBodyFatRateRightArm(csAlgo.getRABFR());

        // Per-segment muscle values are copied in the same segment order as the fat rates above.
        algoResultBean.setBhMuscleKgTrunk(csAlgo.getTRSLM());
        algoResultBean.setBhMuscleKgLeftLeg(csAlgo.getLLSLM());
        algoResultBean.setBhMuscleKgRightLeg(csAlgo.getRLSLM());
        algoResultBean.setBhMuscleKgLeftArm(csAlgo.getLASLM());
        algoResultBean.setBhMuscleKgRightArm(csAlgo.getRASLM());

        // These five values pass through explicit float casts before they are stored, so only
        // float precision is kept in the bean.
        algoResultBean.setSfm((float)csAlgo.getSfm());
        algoResultBean.setSfp((float) csAlgo.getSfp());
        algoResultBean.setIcw((float)csAlgo.getIcw());
        algoResultBean.setEcw((float)csAlgo.getEcw());
        algoResultBean.setBody_cell_mass((float)csAlgo.getBody_cell_mass());

        return algoResultBean;

    }
}
