/*
 * Empty abstract base that StoryRepository extends; it adds no state or behavior.
 */
package com.calvetec.curatedstories.data.repository

abstract class BaseRepository {}
