package com.ralnodor.ndtv;

/**
 * The iWitness tile of the menu drawer opens this screen.
 */
public class iWitnessActivity extends BaseActivity {
}
