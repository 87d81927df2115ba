/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.solbevio.code.solution;

public class QuestionnaireManager {
}
