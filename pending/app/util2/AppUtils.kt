package app.util2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.content.res.TypedArray
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.internal.measurement.N1_2
import com.zenmefen.utils.helper.DynamicHolder
import com.zenmefen.utils.helper.SessionStore
import com.ixravel.solosdk.api.models.objects.AllowedCountries
import com.ixravel.solosdk.api.models.objects.OpeningHours
import com.ixravel.solosdk.api.models.objects.Store
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.Field
import java.net.URL
import java.nio.ByteBuffer
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ExecutionException
import java.util.regex.Pattern
import java.util.zip.ZipException
import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.jvm.functions.Function1

object AppUtils {
    const val DEFAULT_VALUE = 0
    const val EMPTY_VALUE = 0

    @JvmStatic
    fun hasConfigLists(): Boolean {
        return !SessionStore.getInstance().getOrderLatitude().isEmpty() && !SessionStore.getInstance().getOrderLongitude().isEmpty();
    }

    @JvmStatic
    fun isClassTest(className: String?): Boolean {
        return try {
            !Class.forName(className).name.isEmpty()
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * On API 26+ this returns false when the default notification channel is missing.
     * Older versions always return true.
     *
     * @param context the context for performing notification operations
     */
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean
    {
        if (Build.VERSION.SDK_INT >= 26) {
            var mgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var channel = r0.g_2.b(mgr)
            if (channel == null)
                return false
        }
        return true

    }



    @JvmStatic
    fun isValidEmail(email: String?): Boolean {
        return !(email == null || email.isEmpty()) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun isNonEmptyMatch(string: String?): Boolean {
        val r: Pattern = Pattern.compile("")
        return !(string == null || string.isEmpty()) && r.matcher(string).matches()
    }

    @JvmStatic
    fun isValidPhoneForCountry(code: Int, phone: String): Boolean {
        var validPhone = false
        if (SessionStore.getInstance().getConcept().getAllowedCountries() != null && !SessionStore.getInstance().getConcept().getAllowedCountries().isEmpty() && SessionStore.getInstance().getConcept().getAllowedCountries().size >= code) {
            val r: Pattern = Pattern.compile((SessionStore.getInstance().getConcept().getAllowedCountries().get(code) as AllowedCountries).getMobileFormat())
            val m = r.matcher(localizePhoneDigits(phone))
            validPhone = m.matches()
        } else {
            validPhone = android.util.Patterns.PHONE.matcher(phone).matches()
        }
        return !(phone.length == 0) && validPhone
    }


    @JvmStatic
    fun isValidPhone(phone: String): Boolean {
        var validPhone = false
        if (SessionStore.getInstance().getConcept().mobileFormat != null && !SessionStore.getInstance().getConcept().mobileFormat.isEmpty()) {
            val r: Pattern = Pattern.compile(SessionStore.getInstance().getConcept().mobileFormat)
            val m = r.matcher(localizePhoneDigits(phone))
            validPhone = m.matches()
        } else {
            if(SessionStore.getInstance().getConcept().country.equals("",true)){
                val r: Pattern = Pattern.compile("")
                val m = r.matcher(phone)
                validPhone = m.matches()
            }else{
                validPhone = android.util.Patterns.PHONE.matcher(phone).matches()
            }
        }
        return !(phone.length == 0) && validPhone
    }


    /**
     * Localize digits
     *
     * @param txt
     * @return txt after updating digits
     */
    @JvmStatic
    fun localizeDigits(txt: String): String {
        if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) return txt
        return txt.replace("", "1").replace("", "2").replace("", "3").replace("", "4").replace("", "5")
            .replace("", "6").replace("", "7").replace("", "8").replace("", "9").replace("", "0")
            .replace(",", ".").replace("", ".")
    }

    @JvmStatic
    fun delocalizeDigits(txt: String?): String? {
        if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) return txt
        return txt!!.replace("1", "").replace("2", "").replace("3", "").replace("4", "")
            .replace("5", "").replace("6", "").replace("7", "").replace("8", "")
            .replace("9", "").replace("0", "").replace(".", ",").replace(".", "")
    }

    @JvmStatic
    fun localizePhoneDigits(txt: String): String {
        if (DynamicHolder.getInstance().isEnglish() || DynamicHolder.getInstance().isFrench) return txt
        return txt.replace("", "1").replace("", "2").replace("", "3").replace("", "4").replace("", "5")
            .replace("", "6").replace("", "7").replace("", "8").replace("", "9").replace("", "0")
            .replace(",", ".").replace("", ".")
    }

    @JvmStatic
    fun createJson(builderAction: Function1<pk.i_2, Unit>): pk.s_2 {
        val from = pk.d_2.d
        val builder = pk.i_2()
        val configuration = from.a
        builder.a = configuration.a
        val unchangedFlag = configuration.e
        builder.b = configuration.b
        builder.c = configuration.c
        val prettyPrintIndent = configuration.f
        val unchangedName = configuration.g
        val unchangedSetting = configuration.j
        val unchangedOption = configuration.i
        builder.d = configuration.h
        builder.e = configuration.d
        val module = from.b
        builderAction.invoke(builder)
        if (prettyPrintIndent != "    ") {
            throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
        }
        val newConfiguration = pk.k(
            builder.a, builder.b, builder.c, builder.e, unchangedFlag,
            prettyPrintIndent, unchangedName, builder.d, unchangedOption, unchangedSetting
        )
        val json = pk.s_2(newConfiguration, module)
        if (module == rk.e_2.a) {
            return json
        }
        module.h(Xf.f_2(newConfiguration))
        return json
    }


    @JvmStatic
    fun smoothScrollToPosition(mRecyclerView: RecyclerView, position: Int) {
        val smoothScroller = com.google.android.material.datepicker.t_2(mRecyclerView.context, 3)
        smoothScroller.targetPosition = position
        mRecyclerView.layoutManager?.G0(smoothScroller)
    }







    @JvmStatic
    fun resolveAttributeResourceId(context: Context, attr: Int): Int {
        val attrs = intArrayOf(attr)
        val ta: TypedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, attrs)
        val attributeResourceId: Int = ta.getResourceId(0 /* index to get the theme resource id from attrs array */, -1)
        ta.recycle()
        return attributeResourceId
    }



    @JvmStatic
    fun startCenterRotation(viewToRotate: View, windowManager: WindowManager) {

        val display = windowManager.defaultDisplay
        val centerX = display.getWidth() / 2.0f
        val centerY = display.getHeight() / 2.0f

        val anim: Animation = Rc.a_2(centerX, centerY)
        anim.reset()
        anim.setDuration(100L)
        anim.setFillAfter(true)
        anim.setInterpolator(AccelerateInterpolator())
        viewToRotate.clearAnimation()
        viewToRotate.startAnimation(anim)
    }


    @JvmStatic
    fun buildAppIndexingRequest(deepLinkUrl: String?, webCredentials: U6.c_2?, webPageUrl: String?): U6.J_2 {
        val request = U6.x_2.q(
            webCredentials,
            String.format(Locale.US, "%s/app_indexing", webPageUrl),
            null, null
        )
        var extras = request.d
        if (extras == null) {
            extras = Bundle()
        }
        extras.putString("tree", deepLinkUrl)

        val context = U6.A_2.b()
        val appVersion: String? = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        extras.putString("app_version", appVersion)
        extras.putString("platform", "android")
        extras.putString("request_type", "app_indexing")
        extras.putString("device_session_id", X6.d_2.a())

        request.d = extras
        request.j(X6.j.a)

        return request
    }

    @JvmStatic
    fun cancelAllNotifications(context: Context) {
        try {
            if (!areNotificationsEnabled(context)) return

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
        } catch (e: Exception) {
            s5.c_2.c("Error in cancelAllNotifications: ${e.message}")
        }
    }

    @JvmStatic
    fun createVersionComponent(libraryName: String?, libraryVersion: String?): ib.a_2<*> {
        val versionInfo = gc.a_2(libraryName, libraryVersion)
        val builder = ib.a_2.b(gc.a_2::class.java)
        builder.c = 1
        builder.f = a8.c_2(versionInfo, 2)
        return builder.b()
    }

    @JvmStatic
    fun createGlideRegistry(glide: com.bumptech.glide.b_2, modules: List<*>, appGlideModule: d7.i_2?): com.bumptech.glide.k {
        val bitmapPool = glide.a
        val arrayPool = glide.d
        val glideContext = glide.c
        val applicationContext = glideContext.applicationContext
        val experiments = glideContext.h
        val registry = com.bumptech.glide.k()
        val byteArrayClass = ByteArray::class.java
        val defaultHeaderParser = Q4.m_2()
        val parserRegistry = registry.g
        synchronized(parserRegistry) {
            parserRegistry.a.add(defaultHeaderParser)
        }
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= 27) {
            val extraHeaderParser = Q4.u_2()
            val extraParserRegistry = registry.g
            synchronized(extraParserRegistry) {
                extraParserRegistry.a.add(extraHeaderParser)
            }
        }
        val resources = applicationContext.resources
        val imageHeaderParsers = registry.e()
        val animationDecoder = U4.a_2(applicationContext, imageHeaderParsers, bitmapPool, arrayPool)
        val parcelFileBitmapDecoder = Q4.K_2(bitmapPool, ae.n_2(8))
        val downsampler = Q4.q_2(registry.e(), resources.displayMetrics, bitmapPool, arrayPool)
        val byteBufferBitmapDecoder: H4.n_2
        val streamBitmapDecoder: H4.n_2
        if (sdkVersion >= 28 && (experiments.b as Map<*, *>).containsKey(com.bumptech.glide.c_2::class.java)) {
            streamBitmapDecoder = Q4.g_2(1)
            byteBufferBitmapDecoder = Q4.g_2(0)
        } else {
            byteBufferBitmapDecoder = Q4.f_2(downsampler, 0)
            streamBitmapDecoder = Q4.a_2(2, downsampler, arrayPool)
        }
        if (sdkVersion >= 28) {
            registry.d("Animation", InputStream::class.java, Drawable::class.java, S4.a_2(A4.c_2(29, imageHeaderParsers, arrayPool), 1))
            registry.d("Animation", ByteBuffer::class.java, Drawable::class.java, S4.a_2(A4.c_2(29, imageHeaderParsers, arrayPool), 0))
        }
        val uriDrawableDecoder = S4.d_2(applicationContext)
        val resourceStreamLoader = N4.z_2(resources, 2)
        val resourceUriLoader = N4.z_2(resources, 3)
        val resourceFileDescriptorLoader = N4.z_2(resources, 1)
        val resourceAssetLoader = N4.z_2(resources, 0)
        val bitmapEncoder = Q4.b_2(arrayPool)
        val bitmapBytesTranscoder = Cd.e_2(7)
        val animationBytesTranscoder = V4.c_2(1)
        val contentResolver = applicationContext.contentResolver
        registry.a(ByteBuffer::class.java, N4.c_2(2))
        registry.a(InputStream::class.java, g4.g_2(arrayPool, 13))
        registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
        registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
        val fingerprint = Build.FINGERPRINT
        if ("robolectric" != fingerprint) {
            registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, Q4.f_2(downsampler, 1))
        }
        registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelFileBitmapDecoder)
        registry.d("Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java, Q4.K_2(bitmapPool, xa.e_2(7)))
        val passThroughLoaderFactory = N4.B_2.b
        registry.c(Bitmap::class.java, Bitmap::class.java, passThroughLoaderFactory)
        registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, Q4.E_2(0))
        registry.b(Bitmap::class.java, bitmapEncoder)
        registry.d("BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java, Q4.a_2(resources, byteBufferBitmapDecoder))
        registry.d("BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java, Q4.a_2(resources, streamBitmapDecoder))
        registry.d("BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java, Q4.a_2(resources, parcelFileBitmapDecoder))
        registry.b(BitmapDrawable::class.java, N1_2(25, bitmapPool, bitmapEncoder))
        registry.d("Animation", InputStream::class.java, U4.b_2::class.java, U4.i_2(imageHeaderParsers, animationDecoder, arrayPool))
        registry.d("Animation", ByteBuffer::class.java, U4.b_2::class.java, animationDecoder)
        registry.b(U4.b_2::class.java, Jb.f_2(12))
        registry.c(F4.d_2::class.java, F4.d_2::class.java, passThroughLoaderFactory)
        registry.d("Bitmap", F4.d_2::class.java, Bitmap::class.java, Q4.c_2(bitmapPool))
        registry.d("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
        registry.d("legacy_append", Uri::class.java, Bitmap::class.java, Q4.a_2(1, uriDrawableDecoder, bitmapPool))
        registry.h(R4.a_2(0))
        registry.c(File::class.java, ByteBuffer::class.java, N4.B_2(3))
        registry.c(File::class.java, InputStream::class.java, N4.e_2(N4.c_2(5)))
        registry.d("legacy_append", File::class.java, File::class.java, Q4.E_2(2))
        registry.c(File::class.java, ParcelFileDescriptor::class.java, N4.e_2(N4.c_2(4)))
        registry.c(File::class.java, File::class.java, passThroughLoaderFactory)
        registry.h(com.bumptech.glide.load.data.l_2(arrayPool))
        if ("robolectric" != fingerprint) {
            registry.h(R4.a_2(2))
        }
        // Int::class.java is the primitive int class, javaObjectType the boxed Integer class
        val intClass = Int::class.java
        registry.c(intClass, InputStream::class.java, resourceStreamLoader)
        registry.c(intClass, ParcelFileDescriptor::class.java, resourceFileDescriptorLoader)
        registry.c(Int::class.javaObjectType, InputStream::class.java, resourceStreamLoader)
        registry.c(Int::class.javaObjectType, ParcelFileDescriptor::class.java, resourceFileDescriptorLoader)
        registry.c(Int::class.javaObjectType, Uri::class.java, resourceUriLoader)
        registry.c(intClass, AssetFileDescriptor::class.java, resourceAssetLoader)
        registry.c(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceAssetLoader)
        registry.c(intClass, Uri::class.java, resourceUriLoader)
        registry.c(String::class.java, InputStream::class.java, G4.b_2(1))
        registry.c(Uri::class.java, InputStream::class.java, G4.b_2(1))
        registry.c(String::class.java, InputStream::class.java, N4.B_2(6))
        registry.c(String::class.java, ParcelFileDescriptor::class.java, N4.B_2(5))
        registry.c(String::class.java, AssetFileDescriptor::class.java, N4.B_2(4))
        registry.c(Uri::class.java, InputStream::class.java, N4.a_2(applicationContext.assets, 1))
        registry.c(Uri::class.java, AssetFileDescriptor::class.java, N4.a_2(applicationContext.assets, 0))
        registry.c(Uri::class.java, InputStream::class.java, N4.k(applicationContext, 1))
        registry.c(Uri::class.java, InputStream::class.java, N4.k(applicationContext, 2))
        if (sdkVersion >= 29) {
            registry.c(Uri::class.java, InputStream::class.java, O4.b_2(applicationContext, InputStream::class.java))
            registry.c(Uri::class.java, ParcelFileDescriptor::class.java, O4.b_2(applicationContext, ParcelFileDescriptor::class.java))
        }
        registry.c(Uri::class.java, InputStream::class.java, N4.D_2(contentResolver, 2))
        registry.c(Uri::class.java, ParcelFileDescriptor::class.java, N4.D_2(contentResolver, 1))
        registry.c(Uri::class.java, AssetFileDescriptor::class.java, N4.D_2(contentResolver, 0))
        registry.c(Uri::class.java, InputStream::class.java, N4.B_2(7))
        registry.c(URL::class.java, InputStream::class.java, O4.e_2())
        registry.c(Uri::class.java, File::class.java, N4.k(applicationContext, 0))
        registry.c(N4.f_2::class.java, InputStream::class.java, G4.b_2(2))
        registry.c(byteArrayClass, ByteBuffer::class.java, N4.B_2(1))
        registry.c(byteArrayClass, InputStream::class.java, N4.B_2(2))
        registry.c(Uri::class.java, Uri::class.java, passThroughLoaderFactory)
        registry.c(Drawable::class.java, Drawable::class.java, passThroughLoaderFactory)
        registry.d("legacy_append", Drawable::class.java, Drawable::class.java, Q4.E_2(1))
        registry.i(Bitmap::class.java, BitmapDrawable::class.java, v7.d_2(resources, 14))
        registry.i(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
        registry.i(Drawable::class.java, byteArrayClass, qf.c_2(bitmapPool, bitmapBytesTranscoder, animationBytesTranscoder, 17))
        registry.i(U4.b_2::class.java, byteArrayClass, animationBytesTranscoder)
        val legacyByteBufferBitmapDecoder = Q4.K_2(bitmapPool, Jb.f_2(8))
        registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, legacyByteBufferBitmapDecoder)
        registry.d("legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java, Q4.a_2(resources, legacyByteBufferBitmapDecoder))
        for (module in modules as List<OkHttpGlideModule>) {
            try {
                registry.j(G4.b_2(0))
            } catch (e: AbstractMethodError) {
                throw IllegalStateException(
                    "Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: "
                            + module.javaClass.name, e
                )
            }
        }
        if (appGlideModule != null) {
            appGlideModule.h0(applicationContext, glide, registry)
        }
        return registry
    }



    @JvmStatic
    fun createHydraChannels2(context: Context) {
        try {
            s5.c_2.a("createHydraChannels() : Starting notification channel creation")
            createDefaultNotificationChannel(context)
            s5.c_2.a("createHydraChannels() : Notification channel creation completed")
        } catch (ex: Exception) {
            s5.c_2.c("createHydraChannels() failed with exception ${ex.message}")
        }
    }

    @JvmStatic
    fun createDefaultNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            s5.c_2.a("createChannelIfRequired() : SDK version < O, skipping channel creation")
            return
        }

        if (areNotificationsEnabled(context)) {
            s5.c_2.a("createChannelIfRequired() : Channel hydra_default_channel already exists")
            return
        }

        s5.c_2.a("createChannelIfRequired() : Creating new channel hydra_default_channel")
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        r0.g_2.h()
        val channel: NotificationChannel = r0.g_2.a()
        r0.g_2.k(channel)
        r0.g_2.v(channel)
        r0.g_2.y(channel)

        manager.createNotificationChannel(channel)
        s5.c_2.a("createChannel() : Created channel hydra_default_channel with IMPORTANCE_HIGH")
    }


    @JvmStatic
    fun buildEncodedParams(parameters: Th.y_2): Th.x_2 {
        val sortedKeys: F.M_2 = Th.y_2(5)

        val decodedKeys: Set<String> = (parameters.b as Map<String, *>).keys
        for (decodedKey in decodedKeys) {
            var encodedValues: List<String>? = parameters.p(decodedKey) as List<String>?
            if (encodedValues == null) {
                encodedValues = emptyList()
            }
            val encodedName: String = Th.a_2.d(decodedKey, 0, 0, 15)
            val encodedValues2: MutableList<String> = ArrayList(encodedValues.count())
            for (encodedValue in encodedValues) {
                encodedValues2.add(Th.a_2.d(encodedValue, 0, 0, 11))
            }
            sortedKeys.e(encodedValues2, encodedName)
        }
        return Th.z_2(
            sortedKeys.b as Map<String, List<String>>
        )
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readZipEndRecord(rof: RandomAccessFile): hc.h_2 {
        var size: Long = rof.length()

        // Take the minimum record size
        var location: Long = size - 22L

        if (location < 0) {
            throw ZipException("File too short to be a zip file: " + rof.length())
        }

        var minLoc = size - 65558L
        if (minLoc < 0) {
            minLoc = 0
        }
        // End of central directory signature, read in little-endian order
        val endSignature = Integer.reverseBytes(101010256)

        do {
            rof.seek(location)
            if (rof.readInt() == endSignature) {
                rof.skipBytes(2)
                rof.skipBytes(2)
                rof.skipBytes(2)
                rof.skipBytes(2)
                val record = hc.h_2()
                record.b = Integer.reverseBytes(rof.readInt()).toLong() and 0xffffffffL
                record.a = Integer.reverseBytes(rof.readInt()).toLong() and 0xffffffffL
                return record
            }
            location--
        } while (location >= minLoc)

        throw ZipException("End Of Central Directory signature not found")
    }



    @JvmStatic
    fun formatTimeRange(openTime: String?, closeTime: String?): String? {
        try {
            // Get the current date
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val currentDate = Date()
            val formattedDate = dateFormat.format(currentDate)

            // Parse original times in UTC timezone
            var sdfInput = SimpleDateFormat("", Locale.ENGLISH)
            sdfInput.setTimeZone(TimeZone.getTimeZone("UTC"))

            val openDate = sdfInput.parse(openTime)
            val closeDate = sdfInput.parse(closeTime)

            // Output in the device's timezone
            val sdfOutput = SimpleDateFormat("", Locale.ENGLISH)
            val deviceZone = TimeZone.getDefault()
            sdfOutput.timeZone = deviceZone

            if (openDate != null && closeDate != null) {
                if (!deviceZone.inDaylightTime(currentDate)) {
                    return sdfOutput.format(openDate) + " - " + sdfOutput.format(closeDate)
                }

                // During daylight saving time, parse the times as DateTime in UTC timezone
                val sdfInputDateTime =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                sdfInputDateTime.setTimeZone(TimeZone.getTimeZone("UTC"))

                val fullOpenDateTime = sdfInputDateTime.parse("$formattedDate $openTime")
                var fullCloseDateTime = sdfInputDateTime.parse("$formattedDate $closeTime")

                if (fullOpenDateTime != null && fullCloseDateTime != null) {
                    // Check if the closing time is before the start time, meaning it goes to the next day
                    if (fullCloseDateTime.time < fullOpenDateTime.time) {
                        val calendar = Calendar.getInstance()
                        calendar.setTime(fullCloseDateTime)
                        calendar.add(Calendar.DAY_OF_MONTH, 1)

                        fullCloseDateTime = sdfInputDateTime.parse(
                            dateFormat.format(calendar.getTime()) + " " + closeTime
                        )
                    }

                    if (fullCloseDateTime != null) {
                        return sdfOutput.format(Date(fullOpenDateTime.time)) + " - " + sdfOutput.format(
                            Date(fullCloseDateTime.time)
                        )
                    }
                }
            }
            return null
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun formatTimeRangeStart(openTime: String?, closeTime: String?): String? {
        try {
            // Get the current date
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            val currentDate = Date()
            val formattedDate = dateFormat.format(currentDate)

            // Parse original times in UTC timezone
            var sdfInput = SimpleDateFormat("", Locale.ENGLISH)
            sdfInput.setTimeZone(TimeZone.getTimeZone("UTC"))

            val openDate = sdfInput.parse(openTime)
            val closeDate = sdfInput.parse(closeTime)

            // Output in the device's timezone
            val sdfOutput = SimpleDateFormat("", Locale.ENGLISH)
            val deviceZone = TimeZone.getDefault()
            sdfOutput.timeZone = deviceZone

            if (openDate != null && closeDate != null) {
                if (!deviceZone.inDaylightTime(currentDate)) {
                    return sdfOutput.format(openDate)
                }

                // During daylight saving time, parse the times as DateTime in UTC timezone
                val sdfInputDateTime =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                sdfInputDateTime.setTimeZone(TimeZone.getTimeZone("UTC"))

                val fullOpenDateTime = sdfInputDateTime.parse("$formattedDate $openTime")
                var fullCloseDateTime = sdfInputDateTime.parse("$formattedDate $closeTime")

                if (fullOpenDateTime != null && fullCloseDateTime != null) {
                    // Check if the closing time is before the start time, meaning it goes to the next day
                    if (fullCloseDateTime.time < fullOpenDateTime.time) {
                        val calendar = Calendar.getInstance()
                        calendar.setTime(fullCloseDateTime)
                        calendar.add(Calendar.DAY_OF_MONTH, 1)

                        fullCloseDateTime = sdfInputDateTime.parse(
                            dateFormat.format(calendar.getTime()) + " " + closeTime
                        )
                    }

                    if (fullCloseDateTime != null) {
                        return sdfOutput.format(Date(fullOpenDateTime.time))
                    }
                }
            }
            return null
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }


    @JvmStatic
    fun registerAnalyticsComponent(
        libraryName: String?,
        versionExtractor: X2.a_2?
    ): ib.a_2<*> {
        val builder = ib.a_2.b(gc.a_2::class.java)
        builder.c = 1
        builder.a(ib.g_2.c(Context::class.java))
        builder.f = Ge.j(19, libraryName, versionExtractor)
        return builder.b()
    }


    @JvmStatic
    fun findDescriptorClass(descriptor: SerialDescriptor): KClass<*>? {
        // Wrapping descriptors are unwrapped until one that carries a class is found
        when (descriptor) {
            is mk.b_2 -> return descriptor.b
            is ok.k0_2 -> return findDescriptorClass(descriptor.a)
        }

        return null
    }


    // Returns the "closing soon" text within two hours of today's closing time, else "open until"
    @JvmStatic
    fun formatClosingStatus(store: Store): String {
        val dayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        if (store.attributes.openingHours != null && dayIndex < store.attributes.openingHours.size) {
            try {
                val closeDate: Date? = SimpleDateFormat("", Locale.getDefault())
                    .parse((store.attributes.openingHours.get(dayIndex) as OpeningHours).closed)
                val outputFormat = SimpleDateFormat("", Locale.getDefault())
                if (closeDate != null) {
                    val now = Calendar.getInstance()
                    now.set(Calendar.SECOND, 0)
                    val closing = Calendar.getInstance()
                    closing.setTime(closeDate)
                    closing.set(Calendar.YEAR, now.get(Calendar.YEAR))
                    closing.set(Calendar.MONTH, now.get(Calendar.MONTH))
                    closing.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH))
                    if (closing.time.time - now.time.time <= 7200000L) {
                        return SessionStore.getInstance().translateOrDefault("closing_soon", "Closing soon - order before (x)")
                            .replace(
                                "",
                                localizeDigits(
                                    outputFormat.format(closeDate).replace("", SessionStore.getInstance().translate(""))
                                        .replace("", SessionStore.getInstance().translate(""))
                                )
                            )
                    }
                    return SessionStore.getInstance().translateOrDefault("open_until", "Open until (x)")
                        .replace(
                            "",
                            localizeDigits(
                                outputFormat.format(closeDate).replace("", SessionStore.getInstance().translate(""))
                                    .replace("", SessionStore.getInstance().translate(""))
                            )
                        )
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }


    @JvmStatic
    fun cdnBannerUrl(url: String): String {
        var url = url

        if (url.contains("https://cdn.media-host.example")) {
            val slashPosition = url.lastIndexOf("/")
            val imageName = url.substring(slashPosition)
            val imageBaseURL = url.substring(0, slashPosition)
            val cloudflareBannerParams = "/cdn-cgi/image/width=(w),height=(h)"
            url =
                imageBaseURL + cloudflareBannerParams.replace("", 1000.toString())
                    .replace("", 500.toString()) + imageName
        }
        return url
    }

    @JvmStatic
    fun cdnThumbnailUrl(url: String): String {
        var url = url

        if (url.contains("https://cdn.media-host.example")) {
            val slashPosition = url.lastIndexOf("/")
            val imageName = url.substring(slashPosition)
            val imageBaseURL = url.substring(0, slashPosition)
            val cloudflareBannerParams =
                "/cdn-cgi/image/fit=cover,quality=80,format=webp,width=(w),height=(h)"
            url =
                imageBaseURL + cloudflareBannerParams.replace("", 450.toString())
                    .replace("", 450.toString()) + imageName
        }
        return url
    }

    @JvmStatic
    fun formatDistance(distance: Double): String {
        if (distance >= 0) {
            if (distance >= 10000) {
                return localizeDigits(
                    DecimalFormat("#,###").format((distance / 1000).toInt())
                ) + " " + SessionStore.getInstance().translate("kilometers")
            }
            if (distance >= 1000) {
                return localizeDigits(
                    DecimalFormat("#,###.0").format(
                        (distance / 1000)
                    )
                ) + " " + SessionStore.getInstance().translate("kilometers")
            }
            if (distance >= 100) {
                return localizeDigits(
                    String.format(
                        Locale.getDefault(Locale.Category.DISPLAY), "", distance.toInt()
                    )
                ) + SessionStore.getInstance().translate("meters")
            }
            return localizeDigits(
                String.format(
                    Locale.getDefault(Locale.Category.DISPLAY), "", distance
                )
            ) + SessionStore.getInstance().translate("meters")
        }
        return ""
    }



    @JvmStatic
    @Throws(ExecutionException::class)
    fun getFutureUninterruptibly(future: Ka.b_2) {
        if (!future.isDone) {
            throw IllegalStateException(mi.b_2.v("Future was expected to be done: %s", future))
        }
        var interrupted = false
        try {
            while (true) {
                try {
                    future.get()
                    break
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }


    /**
     * Format number localize.
     *
     * @param number the number
     * @return the string
     */
// get number of decimal place from the model.
    //check if the given double is mathematically integer
    //localize of the number
    //formatting the number with the decimal place
    @JvmStatic
    fun formatNumber(number: Double): String? {
        val decimalPlaceNumber = SessionStore.getInstance().getConcept().getDecimalPlaces()
        if (decimalPlaceNumber > 0 && number != number.toInt().toDouble()) {
            val numberFormat = e0.a_2.e(decimalPlaceNumber, "", "")
            return AppUtils.localizeDigits(String.format(Locale.ENGLISH, numberFormat, number))
        }
        return AppUtils.localizeDigits("" + number.toInt())
    }


    @JvmStatic
    fun formatOpenTime(store: Store): String? {
        var day_index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        if (store.attributes!!.openingHours != null && day_index < store.attributes!!.openingHours!!.size) {
            try {
                val inputFormat = SimpleDateFormat("", Locale.getDefault())
                val date: Date? = inputFormat.parse((store.attributes!!.openingHours!![day_index] as OpeningHours).open)
                val outputFormat = SimpleDateFormat("", Locale.getDefault())

                return AppUtils.localizeDigits(
                    outputFormat.format(date).replace("", SessionStore.getInstance().translate("")).replace("", SessionStore.getInstance().translate(""))
                )
            } catch (e: ParseException) {
                e.printStackTrace()
                return AppUtils.localizeDigits((store.attributes!!.openingHours!![day_index] as OpeningHours).open)
            }
        } else {
            return ""
        }
    }

    // Method to format the opening range string
    @JvmStatic
    fun formatOpeningRange(store: Store): String {
        val day_index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1; // Sunday is 0
        if (store.attributes.openingHours != null && day_index < store.attributes.openingHours.size) {
            try {
                val inputFormat = SimpleDateFormat("", Locale.getDefault())
                val openDate: Date? = inputFormat.parse((store.attributes.openingHours.get(day_index) as OpeningHours).open)
                val closeDate: Date? = inputFormat.parse((store.attributes.openingHours.get(day_index) as OpeningHours).closed)
                val outputFormat = SimpleDateFormat("", Locale.getDefault())
                return AppUtils.localizeDigits(
                    outputFormat.format(openDate).replace("", SessionStore.getInstance().translate("")).replace("", SessionStore.getInstance().translate("")) + " - " +
                            outputFormat.format(closeDate).replace("", SessionStore.getInstance().translate("")).replace("", SessionStore.getInstance().translate(""))
                )
            } catch (e: ParseException) {
                e.printStackTrace()
                return AppUtils.localizeDigits(
                    (store.attributes.openingHours.get(day_index) as OpeningHours).open + " - " +
                            (store.attributes.openingHours.get(day_index) as OpeningHours).closed
                )
            }
        } else {
            return ""
        }
    }


    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int {
        val resources = context.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
    }



    @JvmStatic
    fun getStaticFieldValue(type: Class<*>, fieldName: String?): Any? {
        return try {
            val field: Field = type.getField(fieldName!!)
            // Access static field without object instantiation (use null).
            field[null]
        } catch (ignored: Throwable) {
            null
        }
    }


    /**
     * Returns the wrapper cached in refHolder when it wraps the same database;
     * otherwise wraps sqLiteDatabase in a new one, caches it and returns it.
     *
     * @param sqLiteDatabase the SQLiteDatabase instance
     * @return the cached or new wrapper
     */
    @JvmStatic
    fun getCachedDatabase(
        refHolder: Kg.e_2,
        sqLiteDatabase: SQLiteDatabase
    ): I3.c_2 {
        var supportDatabase = refHolder.b as I3.c_2?
        if (supportDatabase == null || supportDatabase.a != sqLiteDatabase) {
            supportDatabase = I3.c_2(sqLiteDatabase)
            refHolder.b = supportDatabase
        }
        return supportDatabase
    }


    @JvmStatic
    fun handlePushPayload2(context: Context, pushPayload: Map<String, String>, messagingService: Boolean) {
        val bundle = Bundle()
        for ((key, value) in pushPayload) {
            bundle.putString(key, value)
        }
        s5.c_2.g("handlePushPayload(): Recieved bundle $bundle")

        // Make sure the push API instance exists
        if (w5.a_2.b == null) {
            synchronized(w5.a_2::class.java) {
                if (w5.a_2.b == null) {
                    w5.a_2.b = w5.a_2(0)
                }
            }
        }

        // Check if payload is for in app
        fun isInAppPayload(): Boolean {
            try {
                // Check if the payload contains the "type" field.
                if (pushPayload.containsKey("type")) {
                    // Get the value of the "type" field from the payload.
                    val inAppType: String = pushPayload.get("type") as String

                    if (inAppType.equals("INAPP")) {
                        return true
                    }

                }
            } catch (e: Exception) {
                s5.c_2.g("Error : ${e.message} isInAppPayload() ")
            }
            return false
        }

        if (isInAppPayload()) {
            s5.c_2.g("handlePushPayload(): Recieved bundle for IN APP $bundle")
            k5.a_2.a?.passInAppPayload(context, bundle)
        } else {
            s5.c_2.g("handlePushPayload(): Recieved bundle for Push $bundle")
            Tj.K_2.q(Tj.G_2.a(ak.e_2.b), null, null, w5.c_2(bundle, messagingService, context, null), 3)
        }


    }








}
