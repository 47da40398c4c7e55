/*
 * Base activity that routes location permission checks and the Bluetooth and location switch-on
 * requests into three overridable callbacks. requestPerms calls onAllPermissionGiven at once when
 * both location permissions are already held, and otherwise asks for only the missing ones; the
 * permission result calls it again only when every requested permission was granted.
 * turnOnBluetooth and turnOnLocation open system screens, and onActivityResult tells their results
 * apart by request code. Subclasses override only the callbacks they need, since the defaults do
 * nothing.
 */
package com.lanbetix.nearbypoc.utills

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Runtime permissions and the Bluetooth / location switch-on requests, with their results. */
abstract class BaseActivity : AppCompatActivity() {

    private val perms = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    open fun onAllPermissionGiven() {}
    open fun onBlueToothTurnedOn(isOn: Boolean) {}
    open fun onLocationUpdate(isOn: Boolean) {}

    fun requestPerms() {
        // For example, with fine granted and coarse not, only coarse is requested, and the
        // callback then depends on that single result.
        val missing = perms.filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) onAllPermissionGiven()
        else ActivityCompat.requestPermissions(this, missing.toTypedArray(), REQ_PERMS)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array comes from an interrupted request and a denial fails the all()
        // check; in both cases no callback fires, so a subclass hears only about success.
        if (requestCode == REQ_PERMS && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) onAllPermissionGiven()
    }

    /** Reports the adapter's current state; a phone without Bluetooth reports nothing. */
    fun checkBluetooth() {
        BluetoothAdapter.getDefaultAdapter()?.let { onBlueToothTurnedOn(it.isEnabled) }
    }

    fun turnOnBluetooth() {
        startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQ_BLUETOOTH)
    }

    fun turnOnLocation() {
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQ_LOCATION)
    }

    /** The result codes are not trusted: the real state is read again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A device without an adapter reports false here, unlike checkBluetooth, which stays
            // silent in that case.
            REQ_BLUETOOTH -> onBlueToothTurnedOn(BluetoothAdapter.getDefaultAdapter()?.isEnabled == true)
            // Only the GPS provider is checked, so location with only network positioning enabled
            // reports false.
            REQ_LOCATION -> onLocationUpdate(
                (getSystemService(LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER))
        }
    }

    companion object {
        /**
         * Distinct codes let onPermissionsResult and onActivityResult tell this class's own
         * requests apart from any other request.
         */
        private const val REQ_PERMS = 201
        private const val REQ_BLUETOOTH = 202
        private const val REQ_LOCATION = 203
    }
}
