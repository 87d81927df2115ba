/*
 * Drives a four-box code entry: each EditText is wrapped in an EditTextUtil that reports whether
 * its box holds input, and the four flags are kept here and passed together to TextViewUtil with
 * nextView after every change. Focus moves forward through onForceChange, since each wrapper gets
 * this object as its listener. It moves backward when a box reports no input, or when delete is
 * released on an empty box. initEdit must run before updateErrorView or onForceChange, because
 * every view and wrapper field is lateinit and reading one earlier throws.
 */
package com.solbevio.btcontrol.new_account

import android.text.TextUtils
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import com.solbevio.btcontrol.R
import com.solbevio.btcontrol.new_account.inteface.OnInputLister
import com.solbevio.btcontrol.new_account.utils.EditTextUtil
import com.solbevio.btcontrol.new_account.utils.TextViewUtil

class ViewCodeManager : EditTextUtil.OnForceListener {
    private lateinit var editTextOne: EditText
    private lateinit var editTextTwo: EditText
    private lateinit var editTextThree: EditText
    private lateinit var editTextFour: EditText

    private lateinit var codeInputOne: EditTextUtil
    /**
     * Last value reported by the first box's onChange, false until it reports; all four callbacks
     * read it so each update sees the whole state.
     */
    private var codeInputOneStatus = false

    private lateinit var codeInputTwo: EditTextUtil
    private var codeInputTwoStatus = false


    private lateinit var codeInputThree: EditTextUtil
    private var codeInputThreeStatus = false

    private lateinit var codeInputFoure: EditTextUtil
    private var codeInputFoureStatus = false

    /**
     * Wires all four boxes to one shared errorView and nextView with the same three backgrounds
     * each; editTextOne is the first box and editTextFour the last in focus order.
     */
    fun initEdit(
        editTextOne: EditText,
        editTextTwo: EditText,
        editTextThree: EditText,
        editTextFour: EditText,
        errorView: TextView,
        nextView: TextView
    ) {
        this.editTextOne = editTextOne
        this.editTextTwo = editTextTwo
        this.editTextThree = editTextThree
        this.editTextFour = editTextFour



        codeInputOne = EditTextUtil(
            R.drawable.new_register_layout_code_nor_bg,
            R.drawable.new_register_layout_code_bg,
            R.drawable.new_login_layout_editer_code_is_error_bg,
            editTextOne, null, errorView,
            object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    // Stored before the call so TextViewUtil gets this box's new value alongside
                    // the other boxes' last known ones.
                    codeInputOneStatus = isChange
                    TextViewUtil.toChangeTextView(
                        codeInputOneStatus,
                        codeInputTwoStatus,
                        codeInputThreeStatus,
                        codeInputFoureStatus,
                        nextView
                    )
                }
            },
            this
        )

        codeInputTwo = EditTextUtil(
            R.drawable.new_register_layout_code_nor_bg,
            R.drawable.new_register_layout_code_bg,
            R.drawable.new_login_layout_editer_code_is_error_bg,
            editTextTwo, null, errorView,
            object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    codeInputTwoStatus = isChange
                    TextViewUtil.toChangeTextView(
                        codeInputOneStatus,
                        codeInputTwoStatus,
                        codeInputThreeStatus,
                        codeInputFoureStatus,
                        nextView
                    )
                    // A box reporting false hands focus back to the one before it; the first box
                    // has no such step because nothing precedes it.
                    if (!isChange) {
                        editTextOne?.requestFocus()
                    }
                }

            },
            this
        )
        // Handles a delete press in a box that is already empty, moving focus back to box one so
        // the user can keep erasing.
        editTextTwo.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                //判断是否为删除键
                if (TextUtils.isEmpty(editTextTwo.getText().toString())) {
                    editTextOne?.requestFocus()
                }
            }
            // Returning false leaves the key event unconsumed, so the EditText still applies its
            // normal key handling.
            false
        }

        codeInputThree = EditTextUtil(
            R.drawable.new_register_layout_code_nor_bg,
            R.drawable.new_register_layout_code_bg,
            R.drawable.new_login_layout_editer_code_is_error_bg,
            editTextThree, null, errorView,
            object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    codeInputThreeStatus = isChange
                    TextViewUtil.toChangeTextView(
                        codeInputOneStatus,
                        codeInputTwoStatus,
                        codeInputThreeStatus,
                        codeInputFoureStatus,
                        nextView
                    )
                    if (!isChange) {
                        editTextTwo?.requestFocus()
                    }
                }

            },
            this
        )
        editTextThree.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                //判断是否为删除键
                if (TextUtils.isEmpty(editTextThree.getText().toString())) {
                    editTextTwo?.requestFocus()
                }
            }
            false
        }

        codeInputFoure = EditTextUtil(
            R.drawable.new_register_layout_code_nor_bg,
            R.drawable.new_register_layout_code_bg,
            R.drawable.new_login_layout_editer_code_is_error_bg,
            editTextFour, null, errorView,
            object : OnInputLister {
                override fun onChange(isChange: Boolean) {
                    codeInputFoureStatus = isChange
                    TextViewUtil.toChangeTextView(
                        codeInputOneStatus,
                        codeInputTwoStatus,
                        codeInputThreeStatus,
                        codeInputFoureStatus,
                        nextView
                    )
                    if (!isChange) {
                        editTextThree?.requestFocus()
                    }
                }

            },
            this
        )
        editTextFour.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_DEL) {
                //判断是否为删除键
                if (TextUtils.isEmpty(editTextFour.getText().toString())) {
                    editTextThree?.requestFocus()
                }
            }
            false
        }
        // Posted so the initial focus request runs later on the view's message queue instead of
        // inside this setup call.
        editTextOne.post {
            editTextOne?.requestFocus()
        }
    }

    /**
     * Sends the same message to each of the four wrappers' error listeners, which were all built
     * with the same errorView and error background.
     */
    fun updateErrorView(errorMsg: String){
        codeInputOne.onInputErrorLister.onError(errorMsg)
        codeInputTwo.onInputErrorLister.onError(errorMsg)
        codeInputThree.onInputErrorLister.onError(errorMsg)
        codeInputFoure.onInputErrorLister.onError(errorMsg)
    }

    /**
     * Called back by the wrappers; moves focus one box forward, for example from editTextTwo to
     * editTextThree. For editTextFour, or an EditText not managed here, focus stays where it is.
     */
    override fun onForceChange(editText: EditText) {
        if (editText == editTextOne) {
            editTextTwo.requestFocus()
        } else if (editText == editTextTwo) {
            editTextThree.requestFocus()
        } else if (editText == editTextThree) {
            editTextFour.requestFocus()
        } else if (editText == editTextFour) {
        }
    }
}
