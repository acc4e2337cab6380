/*
 * Data holder for one collage layout entry and its selection state.
 */
package com.calvetec.collagemaker.models

data class CollageLayoutModel(var id : String, var img : Int, var selected : Boolean = false)
