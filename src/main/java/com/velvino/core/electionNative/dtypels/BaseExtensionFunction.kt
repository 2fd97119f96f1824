/*
 * View helpers that set rotation, translation and scale at once and visit a ViewGroup's children
 * by index.
 */
package com.velvino.core.electionNative.dtypels

import android.view.View
import android.view.ViewGroup

fun View.animateProperty(animateViewAlong: String,rotation:Float,translation:Float,scale:Float){

    // Only an exact "Y" pairs rotationY with X translation and scale. Any other value, such as
    // "X", uses rotationX with the Y properties.
    if(animateViewAlong.equals("Y")){

     rotationY =rotation
        translationX = translation
        scaleX = scale
    }

    else{

        rotationX=rotation
        translationY=translation
        scaleY=scale
    }
}


inline fun ViewGroup.forEach(action: (View)->Unit){

    for( index in 0 until childCount){
        action(getChildAt(index))
    }
}


fun View.rotateX(rotation:Float){
    rotationX=rotation


}


fun View.rotateY(rotation: Float){
    rotationY=rotation


}
