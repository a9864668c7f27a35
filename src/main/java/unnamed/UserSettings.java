/*
 * Keeps the member session and app preferences in PrefsStore under keys built by StringDecoder.
 * Every string value except login time and user status is encrypted with AesHelper and
 * ServiceUrls.ENCRYPTION_KEY before it is written, and decrypted after it is read. Each getter and
 * setter pair rebuilds the same decoded key on every call, so a field is tied to its pair only by
 * identical StringDecoder arguments. Many standard calls go through MethodDispatcher.invoke with
 * argument arrays whose length and slot come from decoded numbers, and any Throwable from that
 * path is rethrown unwrapped. logout clears the store but writes remember-me and the account back,
 * and setUserToken can reset the unlock count before it stores the token.
 */
package unnamed;

import android.content.Context;

import com.bralazo.mobilepop.POPApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// 封裝會員與使用者設定的讀寫，多數欄位以加密形式儲存。
// 一般方法呼叫經由 MethodDispatcher 以方法編號轉呼叫。
public class UserSettings {

    /**
     * Shared instance that getInstance sets once. It is public and not final, so other code can
     * read or replace it directly.
     */
    public static UserSettings inst = null;
    /**
     * Every PrefsStore call is passed this context; with getInstance, the Context given on the
     * first call is the one kept.
     */
    public final Context context;

    public UserSettings(Context context){
        this.context = context;
    }

    // 單例
    public static UserSettings getInstance(Context context){
        // Locking on the class stops two threads that call at once from both seeing null and
        // building two instances. A later call with a different Context still gets the first
        // instance.
        synchronized (UserSettings.class){
            if(inst == null)
                inst = new UserSettings(context);
        }

        return inst;
    }

    /// Function for login mechen
    public void logout(){
        // The application object is switched to logout and its inactivity timer stopped before any
        // stored data is touched.
        POPApplication.getInstance().setCurrentUserStatus(POPApplication.USER_STATUS.LOGOUT_STATUS);
        POPApplication.getInstance().stopInactivityTimer();

        // Remember-me and the account are read before PrefsStore.clear runs and written back after
        // it, so these two survive the clear. The token, password and profile fields are not
        // written back.
        boolean rememberMe = isRememberMe();
        String account = getAccount();

        PrefsStore.clear(context);

        // setAccount encrypts the decrypted account again, so the stored value is rebuilt from
        // plain text rather than copied across the clear.
        setRememberMe(rememberMe);
        setAccount(account);
    }

    public boolean isRememberMe(){
        // Stored as a plain boolean with no encryption. setRememberMe must rebuild this key with
        // exactly the same decodeKeyN arguments, or the two methods use different entries.
        return PrefsStore.getBoolean(context, StringDecoder.decodeKeyN(-1241753986, 2145180021, 1955151499, new byte[]{}, false));
    }

    public void setRememberMe(boolean rememberMe){
        try {
            String key = StringDecoder.decodeKeyN(-1241753986, 2145180021, 1955151499, new byte[]{}, false);
            // Both the array length and the slot index come from decoded numbers. The assignment
            // below succeeds only when they give a one-element array and slot 0; otherwise it
            // throws ArrayIndexOutOfBoundsException. The same pattern recurs throughout this
            // class.
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = rememberMe;
            // invoke returns Object, so the Boolean cast fixes the result type of the
            // BOOLEAN_VALUE_OF call. Any other result type throws ClassCastException here.
            PrefsStore.putBoolean(context, key, (Boolean) MethodDispatcher.invoke(null, MethodDispatcher.BOOLEAN_VALUE_OF, args));
        } catch (Throwable t) {
            // rethrow never returns normally. The outer throw only marks that this branch ends,
            // and the original exception escapes with its own type.
            throw rethrow(t);
        }
    }

    public String getAccount(){
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyM(1608079876, 1086901229, new byte[]{}, 1870449645, false));
        // Decrypting with the same ServiceUrls key that setAccount uses to encrypt is what lets
        // the round trip return the original text.
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setAccount(String account){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, account);
        PrefsStore.putString(context, StringDecoder.decodeKeyM(1608079876, 1086901229, new byte[]{}, 1870449645, false), encodeValue);
    }

    public String getPassword(){
        // Uses the same encrypted round trip as the account, under its own decodeKeyJ key. logout
        // does not write it back after clearing.
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyJ(-1994674156, -861641933, new byte[]{}, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setPassword(String password){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, password);
        PrefsStore.putString(context, StringDecoder.decodeKeyJ(-1994674156, -861641933, new byte[]{}, false), encodeValue);
    }

    public boolean isGuest(){
        try {
            // The token is fetched and decrypted again on every check, then tested through
            // STRING_IS_EMPTY. Which branch runs and the boolean each branch returns both come
            // from decoded comparisons, not literals.
            if(!(Boolean) MethodDispatcher.invoke(getUserToken(), MethodDispatcher.STRING_IS_EMPTY,
                    new Object[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0]))
                return Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0;

            return Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getUserToken(){
        // Reads the key that setUserToken writes, and decrypts it with the shared key.
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyI(-619628995, new byte[]{}, -1244510764, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setUserToken(String userToken){
        try {
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) <= 1 ? 0 : 1] = userToken;
            // When the dispatched emptiness test is true, the unlock count is reset to
            // POPApplication's maximum before the token is written. If that reset throws, the old
            // token stays stored.
            if((Boolean) MethodDispatcher.invoke(null, MethodDispatcher.TEXT_IS_EMPTY, args))
                setUnlockCount(POPApplication.getInstance().getMaxUnlockCount());

            // Runs whether or not the reset ran, so the new value always replaces the previous
            // token.
            String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, userToken);
            PrefsStore.putString(context, StringDecoder.decodeKeyI(-619628995, new byte[]{}, -1244510764, false), encodeValue);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getLoginTime(){
        // Login time is stored as plain text with no AesHelper step, unlike most string fields
        // here.
        return PrefsStore.getString(context, StringDecoder.decodeKeyL(-1525919749, new byte[]{}, -490770253, 1051251198, false));
    }

    public void setLoginTime(String loginTime){
        PrefsStore.putString(context, StringDecoder.decodeKeyL(-1525919749, new byte[]{}, -490770253, 1051251198, false), loginTime);
    }

    public void setUserStatus(POPApplication.USER_STATUS userStatus) {
        // Stores the enum constant's name(), which getUserStatus turns back with valueOf, so
        // renaming a constant makes values stored earlier unreadable. A null status throws
        // NullPointerException before anything is written.
        PrefsStore.putString(context, StringDecoder.decodeKeyO(new byte[]{}, 769609857, -2023939656, 834410844, -1417953998, false), userStatus.name());
    }

    public POPApplication.USER_STATUS getUserStatus() {
        try{
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for null, and both are caught. For example, a stored name that is no longer in the
            // enum falls through to NONMEMBERS_STATUS.
            return POPApplication.USER_STATUS.valueOf(PrefsStore.getString(context, StringDecoder.decodeKeyO(new byte[]{}, 769609857, -2023939656, 834410844, -1417953998, false)));
        }catch (Exception e){
        }

        return POPApplication.USER_STATUS.NONMEMBERS_STATUS;
    }

    /// Function for app config
    public boolean isNotificationEnabled(){
        // Unlike isSoundEnabled, this passes an explicit default to getBooleanWithDefault. That
        // default is itself a decoded comparison, so a flag that was never set reads as whatever
        // the comparison yields.
        return PrefsStore.getBooleanWithDefault(context, StringDecoder.decodeKeyJ(-2002942913, 1746213226, new byte[]{}, false), Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1);
    }

    public void enableNotification(){
        try {
            String key = StringDecoder.decodeKeyJ(-2002942913, 1746213226, new byte[]{}, false);
            // The method takes no argument. The value it writes is this decoded comparison, passed
            // through BOOLEAN_VALUE_OF, not a literal.
            boolean enabled = Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = enabled;
            PrefsStore.putBoolean(context, key, (Boolean) MethodDispatcher.invoke(null, MethodDispatcher.BOOLEAN_VALUE_OF, args));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public boolean isSoundEnabled(){
        // Uses plain getBoolean, so when the flag was never set the result is PrefsStore's own
        // default, not one chosen here.
        return PrefsStore.getBoolean(context, StringDecoder.decodeKeyL(350558807, new byte[]{}, -891887037, 937015610, false));
    }

    public void enableSound(){
        try {
            // Same steps as enableNotification, but under the sound key built by decodeKeyL.
            String key = StringDecoder.decodeKeyL(350558807, new byte[]{}, -891887037, 937015610, false);
            boolean enabled = Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = enabled;
            PrefsStore.putBoolean(context, key, (Boolean) MethodDispatcher.invoke(null, MethodDispatcher.BOOLEAN_VALUE_OF, args));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getLocale() {
        // Locale is encrypted like the profile fields. getLocale and setLocale must pass identical
        // decodeKeyL arguments for the round trip to work.
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyL(-621532924, new byte[]{}, -674875909, -1101192041, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setLocale(String locale) {
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, locale);
        PrefsStore.putString(context, StringDecoder.decodeKeyL(-621532924, new byte[]{}, -674875909, -1101192041, false), encodeValue);
    }

    /// Function for entry count
    public boolean containsEntry(){
        try {
            // Works on the list that getEntryList rebuilds on each call, so every check decrypts
            // and splits the stored text again. It returns on the first element equal to the
            // decoded target. It returns a second decoded comparison when nothing matches or the
            // list is empty.
            Iterator iterator = (Iterator) MethodDispatcher.invoke(getEntryList(), MethodDispatcher.LIST_ITERATOR,
                    new Object[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0]);
            while((Boolean) MethodDispatcher.invoke(iterator, MethodDispatcher.ITERATOR_HAS_NEXT,
                    new Object[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0])){
                String encodeValue = (String) MethodDispatcher.invoke(iterator, MethodDispatcher.ITERATOR_NEXT,
                        new Object[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0]);
                String target = StringDecoder.decodeKeyR(412686016, -447796660, 1127757165, new byte[]{}, -1347506269, false);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = target;
                // The list element is the receiver of the equals call, and the decoded target is
                // its argument.
                if((Boolean) MethodDispatcher.invoke(encodeValue, MethodDispatcher.STRING_EQUALS, args))
                    return Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0;
            }

            return Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public List<String> getEntryList(){
        try {
            // The whole list is kept as one encrypted string. It is decrypted first, then tested
            // for emptiness, then split on a decoded separator.
            String encodeValue = AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY,
                    PrefsStore.getString(context, StringDecoder.decodeKeyJ(-2007552385, 1966378855, new byte[]{}, false)));

            Object[] emptyArgs = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            emptyArgs[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = encodeValue;
            // Empty stored text returns a new empty ArrayList before any split. This way callers
            // never get a list holding a single empty entry.
            if((Boolean) MethodDispatcher.invoke(null, MethodDispatcher.TEXT_IS_EMPTY, emptyArgs))
                return new ArrayList<>();

            // The separator must match the one saveEntryList writes between entries. Both build it
            // with the same decodeKeyJ arguments.
            String separator = StringDecoder.decodeKeyJ(-452392261, -258895565, new byte[]{}, false);
            Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            splitArgs[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = separator;
            String[] parts = (String[]) MethodDispatcher.invoke(encodeValue, MethodDispatcher.STRING_SPLIT, splitArgs);

            Object[] listArgs = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            listArgs[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = parts;
            // The dispatched list is copied into a new ArrayList, so callers get a list they can
            // grow or shrink before passing it to saveEntryList.
            List list = (List) MethodDispatcher.invoke(null, MethodDispatcher.ARRAYS_AS_LIST, listArgs);
            return new ArrayList<>(list);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void saveEntryList(List<String> entryList){
        try {
            // Joins the entries with the separator between neighbours, then encrypts the text and
            // stores it under the key getEntryList reads. For example, with entries a, b and c, a
            // separator s and a start index of 0, the text asbsc is built, and splitting it on s
            // gives the three entries back. An entry that itself contains the separator comes back
            // as several entries.
            StringBuilder sb = new StringBuilder();
            int i;
            if(Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1)
                i = 1;
            else
                i = 0;
            // The size is fetched through the dispatcher on every pass, so the loop bound reflects
            // the list as it is at that moment.
            for(; i < (Integer) MethodDispatcher.invoke(entryList, MethodDispatcher.LIST_SIZE,
                    new Object[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0]); i++){
                // Only index 0 takes this branch, which appends the entry with no leading
                // separator. The index it reads from the list is itself decoded, and it must be 0
                // for the first entry to be copied.
                if(i == 0){
                    int index = Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0;
                    Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
                    getArgs[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = index;
                    String first = (String) MethodDispatcher.invoke(entryList, MethodDispatcher.LIST_GET, getArgs);
                    Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
                    appendArgs[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = first;
                    MethodDispatcher.invoke(sb, MethodDispatcher.STRING_BUILDER_APPEND, appendArgs);
                }
                else {
                    String separator = StringDecoder.decodeKeyJ(-452392261, -258895565, new byte[]{}, false);
                    Object[] separatorArgs = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
                    separatorArgs[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0] = separator;
                    // append returns the same builder, so appended and sb are one buffer, and the
                    // entry lands right after the separator.
                    StringBuilder appended = (StringBuilder) MethodDispatcher.invoke(sb, MethodDispatcher.STRING_BUILDER_APPEND, separatorArgs);
                    int getArgsSize = Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0;
                    Object[] appendArgs = new Object[1];
                    Object[] getArgs = new Object[getArgsSize];
                    // getArgs is written at slot 0 directly, so getArgsSize must decode to 1, or
                    // this line throws.
                    getArgs[0] = i;
                    appendArgs[0] = (String) MethodDispatcher.invoke(entryList, MethodDispatcher.LIST_GET, getArgs);
                    MethodDispatcher.invoke(appended, MethodDispatcher.STRING_BUILDER_APPEND, appendArgs);
                }
            }

            // An empty list leaves the builder empty, so the stored value is the encryption of
            // empty text.
            PrefsStore.putString(context, StringDecoder.decodeKeyJ(-2007552385, 1966378855, new byte[]{}, false),
                    AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, (String) MethodDispatcher.invoke(sb, MethodDispatcher.STRING_BUILDER_TO_STRING, new Object[0])));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /// Function for user information
    public String getRegion(){
        // Region, nickname, avatar URL, email, phone, address, real name and gender all follow one
        // pattern. Each is encrypted with the shared key on write and decrypted on read, under its
        // own decoded key that the getter and setter must rebuild with identical arguments.
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyQ(234556107, 1414989593, new byte[]{}, -1392650603, -1105034271, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setRegion(String region){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, region);
        PrefsStore.putString(context, StringDecoder.decodeKeyQ(234556107, 1414989593, new byte[]{}, -1392650603, -1105034271, false), encodeValue);
    }

    public String getNickname(){
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyS(new byte[]{}, 588607499, -1757889075, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setNickname(String nickname){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, nickname);
        PrefsStore.putString(context, StringDecoder.decodeKeyS(new byte[]{}, 588607499, -1757889075, false), encodeValue);
    }

    public String getAvatarUrl(){
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyS(new byte[]{}, 2096781054, -557811866, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setAvatarUrl(String avatarUrl){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, avatarUrl);
        PrefsStore.putString(context, StringDecoder.decodeKeyS(new byte[]{}, 2096781054, -557811866, false), encodeValue);
    }

    public String getEmail(){
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyI(-814753107, new byte[]{}, -1854277974, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setEmail(String email){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, email);
        PrefsStore.putString(context, StringDecoder.decodeKeyI(-814753107, new byte[]{}, -1854277974, false), encodeValue);
    }

    public String getPhone(){
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyS(new byte[]{}, 283992290, -1194778268, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setPhone(String phone){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, phone);
        PrefsStore.putString(context, StringDecoder.decodeKeyS(new byte[]{}, 283992290, -1194778268, false), encodeValue);
    }

    public String getAddress(){
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyR(1359943123, 1954699428, -511128677, new byte[]{}, 735354828, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setAddress(String address){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, address);
        PrefsStore.putString(context, StringDecoder.decodeKeyR(1359943123, 1954699428, -511128677, new byte[]{}, 735354828, false), encodeValue);
    }

    public String getRealName(){
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyJ(2023358383, 1470204990, new byte[]{}, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setRealName(String realName){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, realName);
        PrefsStore.putString(context, StringDecoder.decodeKeyJ(2023358383, 1470204990, new byte[]{}, false), encodeValue);
    }

    public String getGender(){
        String encodeValue = PrefsStore.getString(context, StringDecoder.decodeKeyK(new byte[]{}, 932430016, -1378239561, -2018234852, false));
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, encodeValue);
    }

    public void setGender(String gender){
        String encodeValue = AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, gender);
        PrefsStore.putString(context, StringDecoder.decodeKeyK(new byte[]{}, 932430016, -1378239561, -2018234852, false), encodeValue);
    }

    public int getUnlockCount(){
        try {
            // The count is stored as encrypted decimal text, not as an int, so a read decrypts
            // first and then parses.
            String value = AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, PrefsStore.getString(context, StringDecoder.decodeKeyO(new byte[]{}, 1268121495, -664957339, -915339318, 1442779036, false)));

            // When nothing is stored, the fallback is 6 or 5, chosen by comparing a decoded number
            // with 6. Nothing is written back here, so the fallback is worked out again on every
            // read until setUnlockCount runs.
            if((Boolean) MethodDispatcher.invoke(value, MethodDispatcher.STRING_IS_EMPTY,
                    new Object[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0])) {
                // 尚未儲存時使用預設次數
                if(Integer.parseInt(StringDecoder.decodeKeyJ(-1472096882, -1019065913, new byte[]{}, false)) > 6)
                    return 6;
                return 5;
            }

            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) <= 1 ? 0 : 1] = value;
            // If PARSE_INT rejects the stored text, the exception is rethrown unchanged instead of
            // falling back to a default.
            return (Integer) MethodDispatcher.invoke(null, MethodDispatcher.PARSE_INT, args);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setUnlockCount(int unlockCount){
        try {
            String key = StringDecoder.decodeKeyO(new byte[]{}, 1268121495, -664957339, -915339318, 1442779036, false);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) <= 1 ? 0 : 1] = unlockCount;
            // The int becomes text through STRING_VALUE_OF and is then encrypted. For example, 5
            // is stored as the encryption of "5", and getUnlockCount parses it back to 5.
            PrefsStore.putString(context, key, AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, (String) MethodDispatcher.invoke(null, MethodDispatcher.STRING_VALUE_OF, args)));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public int getViewMode() {
        try {
            String value = AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, PrefsStore.getString(context, StringDecoder.decodeKeyP(1757931692, 910613160, 1707772641, -1354403421, new byte[]{}, false)));

            if ((Boolean) MethodDispatcher.invoke(value, MethodDispatcher.STRING_IS_EMPTY,
                    new Object[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1 ? 1 : 0])) {
                // An unset view mode falls back to 1 or 0 depending on a decoded comparison. As
                // with the unlock count, the read does not save that fallback.
                if (Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) > 1)
                    return 1;
                return 0;
            }

            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) <= 1 ? 0 : 1] = value;
            return (Integer) MethodDispatcher.invoke(null, MethodDispatcher.PARSE_INT, args);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void setViewMode(int mode) {
        try {
            String key = StringDecoder.decodeKeyP(1757931692, 910613160, 1707772641, -1354403421, new byte[]{}, false);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyK(new byte[]{}, 1795748904, 705222822, -1963457578, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeKeyI(290051423, new byte[]{}, -134398619, false)) <= 1 ? 0 : 1] = mode;
            // Stored as encrypted decimal text, the same way as setUnlockCount, under the
            // view-mode key built by decodeKeyP.
            PrefsStore.putString(context, key, AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, (String) MethodDispatcher.invoke(null, MethodDispatcher.STRING_VALUE_OF, args)));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getStoredValue(String key) {
        // The caller supplies the raw PrefsStore key. Values read and written through this pair
        // share one key space with the decoded keys above, so a matching name reaches the same
        // entry.
        return AesHelper.decryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, PrefsStore.getString(context, key));
    }

    public void putStoredValue(String key, String value) {
        // Encrypts the value with the same shared key that getStoredValue uses to decrypt it.
        PrefsStore.putString(context, key, AesHelper.encryptWithZeroIv(ServiceUrls.ENCRYPTION_KEY, value));
    }

    // 不經包裝直接重新拋出受檢例外
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased at run time, so the cast to T checks nothing. The original
        // Throwable, checked or not, is thrown as it is, with its own type and stack trace.
        throw (T) thrown;
    }
}
