/*
 * A unit of work that is started by calling execute.
 */
package com.inmobi.mediation;

public interface Task2<P, R> {

    void execute();

}
