/*
 * Hands out one shared iStraightFrame implementation chosen by protocol type. A single static
 * instance is kept and is swapped for a new object of the matching class whenever a different
 * supported type is requested. Callers that alternate between protocols therefore get a fresh
 * frame on each switch, and any state held by the earlier frame is dropped.
 */
package com.solbevio.btlib.protocal;

import com.solbevio.btlib.util.CsBtUtil_v11;

public class straightFrameFactory {
    /**
     * Holds the last frame built; it is reused only while callers keep asking for the same
     * protocol type.
     */
    private static iStraightFrame instance;
    private straightFrameFactory() {

    }
    /**
     * For a type with no case, the default branch leaves the cache untouched, so the call returns
     * whatever frame was built last, or null if none exists yet.
     */
    public static iStraightFrame getInstance(CsBtUtil_v11.Protocal_Type type){

        switch (type) {
            case OKOK:
                // Example: after a JD call, asking for OKOK fails the instanceof check, so a new
                // solbevioStraightFrame replaces the JD frame; a second OKOK call returns that
                // same object.
                if (instance == null) {
                    instance= new solbevioStraightFrame();
                }else if(!(instance instanceof solbevioStraightFrame)){
                    instance= new solbevioStraightFrame();
                }
                break;
            case OKOKCloud:
                if (instance == null) {
                    instance= new okCloudStraightFrame();
                }else if(!(instance instanceof okCloudStraightFrame)){
                    instance= new okCloudStraightFrame();
                }
                break;
            case OKOKCloudV4:
                if (instance == null) {
                    instance= new okCloudV4StraightFrame();
                }else if(!(instance instanceof okCloudV4StraightFrame)){
                    instance= new okCloudV4StraightFrame();
                }
                break;
            case JD:
                if (instance == null) {
                    instance= new jdStraightFrame();
                }else if(!(instance instanceof jdStraightFrame)){
                    instance= new jdStraightFrame();
                }
                break;
            case ALIBABA:
                if (instance == null) {
                    instance= new aliStraightFrame();
                }else if(!(instance instanceof aliStraightFrame)){
                    instance= new aliStraightFrame();
                }
                break;
            case LEXIN:
                if (instance == null) {
                    instance= new lxStraightFrame();
                }else if(!(instance instanceof lxStraightFrame)){
                    instance= new lxStraightFrame();
                }
                break;
            case LEAONE:
                if (instance == null) {
                    instance= new leaoneStraightFrame();
                }else if(!(instance instanceof leaoneStraightFrame)){
                    instance= new leaoneStraightFrame();
                }
                break;
            default:
                break;

        }
        return instance;
    }

}
