/*
 * Shows an employee's name, ID and mobile number next to a QR code that also carries their
 * location. newInstance packs the four strings into the arguments under the companion keys, and
 * onCreateView reads them back. Only when all four are present does onCreateView fill the text
 * views and call generateQrCode, which draws a 200 by 200 bitmap into qrImage. The close button
 * dismisses the sheet in every case.
 */
package com.lanbetix.nearbypoc.ui.home.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.lanbetix.nearbypoc.R
import com.lanbetix.nearbypoc.databinding.BottomSheetGenerateQrBinding
import com.lanbetix.nearbypoc.utills.RoundedBottomSheetDialogFragment
import com.journeyapps.barcodescanner.BarcodeEncoder

import org.json.JSONObject

class QRCodeBottomSheet : RoundedBottomSheetDialogFragment() {
    lateinit var binding: BottomSheetGenerateQrBinding

    companion object {
        val KEY_EMP_ID = "KEY_EMP_ID"
        val KEY_NAME = "KEY_NAME"
        val KEY_LOCATION = "KEY_LOCATION"
        var KEY_MOBILE = "KEY_MOBILE"

        fun newInstance(name: String, employId: String,  location: String, mobile: String): QRCodeBottomSheet {
            val bottomSheet = QRCodeBottomSheet()
            val bundle = Bundle()
            bundle.putString(KEY_EMP_ID, employId)
            bundle.putString(KEY_NAME, name)
            bundle.putString(KEY_LOCATION, location)
            bundle.putString(KEY_MOBILE, mobile)
            bottomSheet.arguments = bundle
            return bottomSheet
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Arguments must be set, as newInstance does, or the first read here throws.
        val name = arguments!!.getString(KEY_NAME)
        val employId = arguments!!.getString(KEY_EMP_ID)
        val location = arguments!!.getString(KEY_LOCATION)
        val mobile = arguments!!.getString(KEY_MOBILE)

        binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_generate_qr, container, false)
        // If any value is missing, the texts and the QR image keep their layout defaults.
        if (name != null && employId != null && location != null && mobile != null) {
            binding.apply {
                this.employId.text = employId
                employName.text = name
                mobileNumber.text = mobile
                generateQrCode(name, employId, location, mobile)
            }
        }
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }


    /**
     * Needs binding to be assigned already, so it is only called after the layout is inflated.
     */
    fun generateQrCode(name: String, empId: String,  location: String, mobile: String) {
        // Payload is a JSON object with keys employeeName, employeeId, phoneNumber and location,
        // each holding its string, escaped as JSON needs.
        val qrJsonString = JSONObject().put("employeeName", name).put("employeeId", empId)
            .put("phoneNumber", mobile).put("location", location).toString()
        val multiFormatWriter = MultiFormatWriter()
        try {
            // The requested size is 200 by 200 pixels. If the content cannot be encoded, a
            // WriterException is thrown and only logged below, and the image stays empty.
            val bitMatrix = multiFormatWriter.encode(qrJsonString, BarcodeFormat.QR_CODE, 200, 200)
            val barcodeEncoder = BarcodeEncoder()
            // Turns the bit matrix into a bitmap that the ImageView can show.
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            binding.qrImage.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }
}
