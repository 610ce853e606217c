/*
 * Groups the app's enumerations. Most of them pair each constant with an integer code, and many
 * add a static lookup that turns a code, given as an int or as text, back into a constant. Each
 * lookup matches codes exactly and falls back to a default constant instead of failing, but the
 * default differs by enum: NotSet, None, Pending, Text, UpToDate, PatientMain, Login and TimesOne
 * all appear. A few enums do more: VoiceSpeed reads and cycles a chat playback speed kept in
 * shared preferences, GenderType and CaseChargeType build localized labels from string resources,
 * and AppActionType can be written to and read from an Android Parcel.
 */
package com.zalmerio.Helpers;

import android.content.Context;
import android.media.PlaybackParams;
import android.os.Parcel;
import android.os.Parcelable;

import com.zalmerio.R;

/**
 * Serves as a namespace for the nested enums, apart from the instance method
 * returnNotificationType, which needs an Enums object to be called.
 */
public class Enums {

	public enum AppLanguage {
		english,
		arabic
	}

	public enum PatientPlanType {
		NotSet(0),
		DrappId(1),
		Insurance(2),
		Corporate(3);

		private final int value;
		PatientPlanType(int value) {
			this.value = value;
		}

		/**
		 * The switch repeats the constructor codes instead of reading value, so changing a code
		 * means changing both places. Any code outside 0 to 3, such as -1 or 4, returns NotSet,
		 * the same constant as 0, so a caller can't tell an unset plan from an unknown code.
		 */
		public static PatientPlanType getTValue(int value) {
			switch (value) {
				case 0:
					return NotSet;
				case 1:
					return DrappId;
				case 2:
					return Insurance;
				case 3:
					return Corporate;
				default:
					return NotSet;
			}
		}
	}




	public enum ProductType {
		None(0),
		Benefit(1),
		Package(2),
		InsurancePackage(3),
		CorporatePackage(4);

		private final int value;
        ProductType(int value) {
			this.value = value;
		}
		/**
		 * Code 0 has no case of its own. It reaches the default along with every unknown code, so
		 * 0 and, for example, 5 both return None.
		 */
		public static ProductType getTValue(int value) {
			switch (value) {
				case 1:
					return Benefit;
				case 2:
					return Package;
				case 3:
					return ProductType.InsurancePackage;
				case 4:
					return ProductType.CorporatePackage;
				default:
					return ProductType.None;
			}
		}
    }


	public enum FollowUpBillType {
		NotSet(0),
		FullPrice(1),
		Discounted(2),
		NoCharge(3);

		private final int value;
		FollowUpBillType(int value) {
			this.value = value;
		}

		/**
		 * Unknown codes map to NotSet, as 0 does; for example 7 returns NotSet.
		 */
		public static FollowUpBillType getTValue(int value) {
			switch (value) {
				case 0:
					return NotSet;
				case 1:
					return FullPrice;
				case 2:
					return Discounted;
				case 3:
					return NoCharge;
				default:
					return NotSet;
			}
		}
	}

	public enum FollowUpType {
		NotSet(0),
		InDays(1),
		SpecificDate(2);

		private final int value;
		/**
		 * Returns the same code that getTValue accepts as text. String.valueOf(getValue())
		 * therefore round-trips for each of the three constants, for example InDays gives 1, then
		 * "1", then InDays.
		 */
		public int getValue() {
			return value;
		}
		FollowUpType(int value) {
			this.value = value;
		}

		/**
		 * Takes the code as text and matches it exactly, so "1" gives InDays while "01", " 1" or
		 * "1.0" give NotSet. A null argument throws NullPointerException, as any switch on a null
		 * String does.
		 */
		public static FollowUpType getTValue(String value) {
			switch (value) {
				case "0":
					return NotSet;
				case "1":
					return InDays;
				case "2":
					return SpecificDate;
				default:
					return NotSet;
			}
		}
	}


    public enum InternetStatus {
        Poor,
        Fair,
        Good,
        NoConnection
    }

	public enum RegistrationType {
		Patient,
		Doctor,
		HealthSpecialist,
	}

    /**
     * Tags are numbered 1 to 28 in declaration order, with no code 0 and no lookup from a code
     * back to a tag.
     */
    public enum FireStoreLogTag {
        appLifeCycle(1),
        appIntro(2),
        registerPatient(3),
        registerDoctor(4),
        login(5),
        patientHomeTabs(6),
        doctorHomeTabs(7),
        newsCenter(8),
        startConsultation(9),
        audioRecorder(10),
        videoCall(11),
        explore(12),
        fastResponse(13),
        chat(14),
        attachFile(15),
        attachMedicalFile(16),
        attachPhoto(17),
        capturePhoto(18),
        viewProfile(19),
        editProfile(20),
        preconsult(21),
        apis(22),
        logout(23),
        doctorDocuments(24),
        ePrescription(25),
		referral(26),
		debug(27),
		error(28);

		private final int value;
		FireStoreLogTag(int value) {
			this.value = value;
		}

		/**
		 * Each case returns its constant's own spelling, the same text name() gives, so a tag
		 * added above without a matching case here falls to the default and yields an empty
		 * string.
		 */
		private String toString(FireStoreLogTag flag){
			switch (flag){
				case appLifeCycle:
					return "appLifeCycle";
				case appIntro:
					return "appIntro";
				case registerPatient:
					return "registerPatient";
				case registerDoctor:
					return "registerDoctor";
				case login:
					return "login";
				case patientHomeTabs:
					return "patientHomeTabs";
				case doctorHomeTabs:
					return "doctorHomeTabs";
				case newsCenter:
					return "newsCenter";
				case startConsultation:
					return "startConsultation";
				case audioRecorder:
					return "audioRecorder";
				case videoCall:
					return  "videoCall";
				case explore:
					return "explore";
				case fastResponse:
					return "fastResponse";
				case chat:
					return "chat";
				case attachFile:
					return "attachFile";
				case attachMedicalFile:
					return "attachMedicalFile";
				case attachPhoto:
					return "attachPhoto";
				case capturePhoto:
					return "capturePhoto";
				case viewProfile:
					return "viewProfile";
				case editProfile:
					return "editProfile";
				case preconsult:
					return "preconsult";
				case apis:
					return "apis";
				case logout:
					return "logout";
                case doctorDocuments:
					return "doctorDocuments";
                case ePrescription:
					return "ePrescription";
                case referral:
					return "referral";
				case debug:
					return "debug";
				case error:
					return "error";
				default:
					return "";
			}
		}
	}

	public enum UserVerificationSource {
		Login(0),
		RegisterPatient(1),
		RegisterDoctor(2);

		private final int value;
		UserVerificationSource(int value) {
			this.value = value;
		}

		/**
		 * Matches the code text exactly. "0" and any unknown text, such as "3", both give Login,
		 * and a null argument throws NullPointerException.
		 */
		public static UserVerificationSource getTValue(String value) {
			switch (value) {
				case "0":
					return Login;
				case "1":
					return UserVerificationSource.RegisterPatient;
				case "2":
					return UserVerificationSource.RegisterDoctor;
				default:
					return UserVerificationSource.Login;
			}
		}

		/**
		 * Works as the inverse of getTValue in int form: each constant returns the code it was
		 * declared with, so getTValue(String.valueOf(getIntValue(x))) returns x for all three
		 * constants. No constant reaches the default, and a null argument throws
		 * NullPointerException.
		 */
		public static int getIntValue(UserVerificationSource DeviceUpdateStatusValue) {
			switch (DeviceUpdateStatusValue) {
				case Login:
					return 0;
				case RegisterPatient:
					return 1;
				case RegisterDoctor:
					return 2;
				default:
					return 0;
			}
		}
	}

    public enum DeviceUpdateStatus {
        UpToDate(0),
        NeedUpdate(1),
        NeedForceUpdate(2);

        private final int value;
        DeviceUpdateStatus(int value) {
            this.value = value;
        }

        /**
         * An unknown code falls back to UpToDate, so text such as "3" or "abc" reads as needing no
         * update, never as a forced one.
         */
        public static DeviceUpdateStatus getTValue(String value) {
            switch (value) {
                case "0":
                    return UpToDate;
                case "1":
                    return NeedUpdate;
                case "2":
                    return NeedForceUpdate;
                default:
                    return DeviceUpdateStatus.UpToDate;
            }
        }
    }

	public enum PreConsultPaymentType {
		Wallet,
		Card
	}

    public enum DrappActionBarType {
        PatientMain(1),
        Default(2),
        DoctorMain(3);

        private final int value;
        DrappActionBarType(int value) {
            this.value = value;
        }

        /**
         * Codes start at 1. "0" and any other unknown text fall back to PatientMain, which is the
         * same result as "1".
         */
        public static DrappActionBarType getTValue(String value) {
            switch (value) {
                case "1":
                    return PatientMain;
                case "2":
                    return Default;
                case "3":
                    return DoctorMain;
                default:
                    return DrappActionBarType.PatientMain;
            }
        }
    }

	/**
	 * Holds no numeric field. Its speeds are the text forms "1", "1.5" and "2", the same strings
	 * that getPlayParams and addPlayParams read and write under the APP_CHAT_VOICE_SPEED
	 * preference key.
	 */
	public enum VoiceSpeed {
		TimesOne,
		TimesOnePointFive,
		TimesTwo;

		/**
		 * Parses the stored text exactly, so "1.50" or "2.0" fall back to TimesOne instead of
		 * their numeric match.
		 */
		public static VoiceSpeed getTValue(String value) {
			switch (value) {
				case "1":
					return TimesOne;
				case "1.5":
					return TimesOnePointFive;
				case "2":
					return TimesTwo;
				default:
					return VoiceSpeed.TimesOne;
			}
		}

		/**
		 * Goes the reverse way from the String overload: for each constant,
		 * getTValue(getTValue(x)) returns x, and the output is in the same format the preference
		 * stores.
		 */
		public static String getTValue(VoiceSpeed value) {
			switch (value) {
				case TimesOne:
					return "1";
				case TimesOnePointFive:
					return "1.5";
				case TimesTwo:
					return "2";
				default:
					return "1";
			}
		}

        /**
         * Reads the stored speed without changing it and builds a fresh PlaybackParams with only
         * the speed set. A stored value outside the three known strings, for example "3", plays at
         * 1x.
         */
        public static PlaybackParams getPlayParams(Context context) {
            PlaybackParams myParams = new PlaybackParams();
            String vioceSpeed = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_CHAT_VOICE_SPEED");
            // If the preferences helper returns null for the key, this switch throws
            // NullPointerException, so the stored value must be non-null before playback starts.
            switch (vioceSpeed) {
                case "1":
                    myParams.setSpeed(1f);
                    break;
                case "1.5":
                    myParams.setSpeed(1.5f);
                    break;
                case "2":
                    myParams.setSpeed(2f);
                    break;
                default:
                    myParams.setSpeed(1f);
                    break;
            }
            return myParams;
        }

        // Cycles the stored chat voice speed 1 -> 1.5 -> 2 -> 1 and returns the new params
        public static PlaybackParams addPlayParams(Context context) {
            PlaybackParams myParams = new PlaybackParams();
            String vioceSpeed = DrappSharedClass.getInstance().getSharedPreferencesValue(context, "APP_CHAT_VOICE_SPEED");
            // The speed applied and the string saved always move together, so a later
            // getPlayParams call returns the same speed. For example, a stored "1.5" sets 2f and
            // saves "2".
            switch (vioceSpeed) {
                case "1":
                    myParams.setSpeed(1.5f);
                    DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_CHAT_VOICE_SPEED", "1.5");
                    break;
                case "1.5":
                    myParams.setSpeed(2f);
                    DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_CHAT_VOICE_SPEED", "2");
                    break;
                case "2":
                    myParams.setSpeed(1f);
                    DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_CHAT_VOICE_SPEED", "1");
                    break;
                // Any unrecognised stored value resets both the params and the preference to 1x,
                // so the next call continues the cycle from "1" and moves to 1.5.
                default:
                    myParams.setSpeed(1f);
                    DrappSharedClass.getInstance().setSharedPreferencesValue(context, "APP_CHAT_VOICE_SPEED", "1");
                    break;
            }
            return myParams;
        }
	}

	/**
	 * Codes 1 to 6 with a getter only; there is no lookup from a code back to a constant.
	 */
	public enum AutoCompleteType {
		Allergies(1),
		Diagnoses(2),
		Diseases(3),
		LabTests(4),
		Medications(5),
		HospitalAffiliations(6);

		private final int value;
		AutoCompleteType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	public enum GenderType {
		None(0),
		Male(1),
		Female(2);

		private final int value;
		GenderType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}

		/**
		 * Codes other than 1 and 2, including 0 and negative numbers, return None.
		 */
		public static GenderType getGenderFromValue(int value) {
			switch (value) {
				case 1:
					return Male;
				case 2:
					return Female;
				default:
					return None;
			}
		}

		/**
		 * Male and Female read their labels from string resources through the given Context, so
		 * the text follows the app's current locale. None and the default return an empty string
		 * without any resource lookup.
		 */
		public String toStringValue(Context c){
			switch (this) {
				case Male:
					return c.getString(R.string.male);
				case Female:
					return c.getString(R.string.female);
				case None:
				default:
					return "";
			}
		}
	}

	public enum ChartType {
		none(0),
		bar(1),
		pie(2),
		doughnut(3),
		line(4);

		private final int value;
		ChartType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}

		/**
		 * Any code other than 1 to 4, for example 0 or 9, returns none.
		 */
		public static ChartType getTypeFromValue(int value) {
			switch (value) {
				case 1:
					return bar;
				case 2:
					return pie;
				case 3:
					return doughnut;
				case 4:
					return line;
				default:
					return none;
			}
		}
	}

	public enum DoctorBiography {
		Template_Date,
		Template_Services,
		Template_Clinics,
		Template_Hospitals,
		Template_Education,
		Template_MemberShip,
		Template_Certification
	}

	public enum NewsMessageBodyType {
		Title(1),
		Date(2),
		Text(3),
		Link(4),
		Image(5),
		Video(6),
		Doctor(7);

		private final int value;
		NewsMessageBodyType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
		/**
		 * This enum has no empty constant, so unknown codes fall back to Text; for example 0 or 8
		 * returns Text.
		 */
		public static NewsMessageBodyType getTypeFromValue(int value) {
			switch (value) {
				case 1:
					return Title;
				case 2:
					return Date;
				case 3:
					return Text;
				case 4:
					return Link;
				case 5:
					return Image;
				case 6:
					return Video;
				case 7:
					return Doctor;
				default:
					return Text;
			}
		}
	}

	/**
	 * Each constant carries two integers: value, used by getValue and getTypeFromValue, and its
	 * ordinal, used for parcelling. The two agree from None through PatientHome (0 to 55) and
	 * differ after that; ApplicableNetwork, for example, has ordinal 56 but value 63.
	 */
	public enum AppActionType implements Parcelable {
		None(0),
		URL(1),
		DoctorProfile(2),
		Search(3),
		OpenCaseChat(4),
		StartCaseWithDoctor(5),
		StartCase(6),
		E_Prescription_For_CaseId(7),
		Login(8),
		Update(9),
		Retry(10),
		SendFastResponse(11),
		TermsAndConditions(12),
		PrivacyPolicy(13),
		OurSupporters(14),
		PhysicianServiceAgreement(15),
		Support(16),
		FAQ(17),
		ForceUpdate(18),
		ExploreSearchFilterByCountry(19),
		ExploreSearchFilterBySpecialty(20),
		ExploreSearchFilterBySpecialtyAndCountry(21),
		ExploreSearch(22),
		UploadDocuments(23),
		DoctorHomePendingTab(24),
		UrlExternal(25),
		OpenEmailFlowPopup(26),
		TRTPassed(27),
		ongoingConsultations(28),
		notifications(29),
		homeFilter(30),
		patientViewProfile(31),
		doctorViewProfile(32),
		patientPaymentMethods(33),
		viewAllSpecialties(34),
		ePrescriptions(35),
		viewAllMedicalDoctors(36),
		viewAllHealthSpecialists(37),
		doctorActiveCases(38),
		doctorHistory(39),
		doctorBalances(40),
		doctorSettledBalances(41),
		doctorUnSettledBalances(42),
		CloseConsultation(43),
		FollowUpReconnect(44),
		PatientClosedCases(45),
		QuickSendFastResponse(46),
		registerIncludingInsurance(47),
		shareReferralLink(48),
		openReferralProgramInfo(49),
		openCaseDocuments(50),
		PatientMyInsurance(51),
		DoctorBioEditPage(52),
		DoctorShareMyBio(53),
		DoctorViewDoctorHub(54),
		PatientHome(55),
        ApplicableNetwork(63),
		Benefits_MyPurchases(63),
		BuyNowCheckOut(65),
		Benefits_MyBenefits(68);


        // Parcelled by ordinal, not by value
        public static final Creator<AppActionType> CREATOR = new Creator<AppActionType>() {
            @Override
            public AppActionType createFromParcel(Parcel in) {
                // Reads back the ordinal written by writeToParcel, indexing into values(). There
                // are 60 constants, so an int outside 0 to 59 throws
                // ArrayIndexOutOfBoundsException. Reordering or inserting constants changes which
                // constant a previously written ordinal reads as.
                return AppActionType.values()[in.readInt()];
            }
            @Override
            public AppActionType[] newArray(int size) {
                // Returns an array of nulls of the requested size, as the Parcelable contract
                // expects for arrays.
                return new AppActionType[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero tells the Parcel that no special objects, such as file descriptors, are held.
            return 0;
        }
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the ordinal rather than value, so a parcel written here round-trips through
            // createFromParcel only while the constant order stays the same.
            dest.writeInt(this.ordinal());
        }

        private final int value;
		AppActionType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}

		/**
		 * Codes 56 to 62, 64, 66 and 67 have no constant and, like 0 or any other unlisted code,
		 * return None. Benefits_MyPurchases shares 63 with ApplicableNetwork, which 63 returns.
		 * Adding a constant needs a case here as well as in the constant list.
		 */
		public static AppActionType getTypeFromValue(int value) {
			switch (value) {
				case 1:
					return URL;
				case 2:
					return DoctorProfile;
				case 3:
					return Search;
				case 4:
					return OpenCaseChat;
				case 5:
					return StartCaseWithDoctor;
				case 6:
					return StartCase;
				case 7:
					return E_Prescription_For_CaseId;
				case 8:
					return Login;
				case 9:
					return Update;
				case 10:
					return Retry;
				case 11:
					return SendFastResponse;
				case 12:
					return TermsAndConditions;
				case 13:
					return PrivacyPolicy;
				case 14:
					return OurSupporters;
				case 15:
					return PhysicianServiceAgreement;
				case 16:
					return Support;
				case 17:
					return FAQ;
				case 18:
					return ForceUpdate;
				case 19:
					return ExploreSearchFilterByCountry;
				case 20:
					return ExploreSearchFilterBySpecialty;
				case 21:
					return ExploreSearchFilterBySpecialtyAndCountry;
				case 22:
					return ExploreSearch;
				case 23:
					return UploadDocuments;
				case 24:
					return DoctorHomePendingTab;
				case 25:
					return UrlExternal;
				case 26:
					return OpenEmailFlowPopup;
				case 27:
					return TRTPassed;
				case 28:
					return ongoingConsultations;
				case 29:
					return notifications;
				case 30:
					return homeFilter;
				case 31:
					return patientViewProfile;
				case 32:
					return doctorViewProfile;
				case 33:
					return patientPaymentMethods;
				case 34:
					return viewAllSpecialties;
				case 35:
					return ePrescriptions;
				case 36:
					return viewAllMedicalDoctors;
				case 37:
					return viewAllHealthSpecialists;
				case 38:
					return doctorActiveCases;
				case 39:
					return doctorHistory;
				case 40:
					return doctorBalances;
				case 41:
					return doctorSettledBalances;
				case 42:
					return doctorUnSettledBalances;
				case 43:
					return AppActionType.CloseConsultation;
				case 44:
					return AppActionType.FollowUpReconnect;
				case 45:
					return AppActionType.PatientClosedCases;
				case 46:
					return AppActionType.QuickSendFastResponse;
				case 47:
					return AppActionType.registerIncludingInsurance;
				case 48:
					return AppActionType.shareReferralLink;
				case 49:
					return AppActionType.openReferralProgramInfo;
				case 50:
					return AppActionType.openCaseDocuments;
				case 51:
					return AppActionType.PatientMyInsurance;
				case 52:
					return AppActionType.DoctorBioEditPage;
				case 53:
					return AppActionType.DoctorShareMyBio;
				case 54:
					return AppActionType.DoctorViewDoctorHub;
				case 55:
					return AppActionType.PatientHome;
				case 63:
					return AppActionType.ApplicableNetwork;
				case 65:
					return AppActionType.BuyNowCheckOut;
				case 68:
					return AppActionType.Benefits_MyBenefits;
				default:
					return None;
			}
		}
	}

	public enum NotificationActionType {
		None(0),
		OpenCaseChat(1),
		StartCaseWithDoctor(2),
		StartCase(3),
		E_Prescription(4);

		private final int value;
		NotificationActionType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}

		/**
		 * Codes 1 to 4 map in declaration order; 0 and any other code return None.
		 */
		public static NotificationActionType getTypeFromValue(int value) {
			switch (value) {
				case 1:
					return OpenCaseChat;
				case 2:
					return StartCaseWithDoctor;
				case 3:
					return StartCase;
				case 4:
					return E_Prescription;
				default:
					return None;
			}
		}
	}

	public enum SupportersTemplate {
		Partnerships(1),
		Awards(2),
		Advisory(3);

		private final int value;
		SupportersTemplate(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	/**
	 * Codes 1 to 7 follow declaration order. No reverse lookup exists, so getValue is the only
	 * link between these constants and their numbers.
	 */
	public enum CallStatus {
		Calling(1),
		Ringing(2),
		Canceled(3),
		Answered(4),
		Rejected(5),
		NotAnswered(6),
		Ended(7);

		private final int value;
		CallStatus(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	public enum DoctorProfileVisibility {
		Public(0),
		Private(1);

		private final int value;
		DoctorProfileVisibility(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	public enum FilterOptionType {
		SingleSelect(1),
		MultiSelect(2),
		Boolean(3),
		Range(4),
		Radio(5),
		NumberTextBox(6);

		private final int value;
		FilterOptionType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

    public enum DoctorMoreItemAction{
        None,
        IntroMessage,
        SavedMessages,
        PaymentMethods,
        ServiceAgreement,
        Terms,
        Privacy,
        Supporters,
        FAQ,
        CustomerSupport,
        ShareBio,
        InviteContacts,
        Logout,
        MyFamilyMembers,
        MyFavoriteDoctors,
        AccountSetting,
        ShareDrapp,
        ChangeLanguage,
        VerifyEmail,
        DoctorHub,
        BackUpKeys,
        MyPlan,
        ReferralProgram
    }

    public enum BackupType{
        ByGoogleDrive,
        ByEmail
    }

    public enum ChatSettingsType{
        BackupKeys,
        RetrieveKeys,
        ClearAllChat
    }

    public enum SpecialtiesFilter{
        MedicalDoctor,
        HealthSpecialists
    }

	public enum DoctorCasesFilter {
		Active,
		WaitingRoom
	}

	public enum EventStatus {
		Scheduled(1),
		Cancelled(2),
		Completed(3);

		private final int value;
		EventStatus(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	public enum CaseType {
		NormalCase(0),
		DemoCase(1),
		FastResponse(2);

		private final int value;
		CaseType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	/**
	 * None is code 1, not 0, so a status code of zero has no constant in this enum.
	 */
	public enum UserStatus {
		None(1),
		Online(2),
		Offline(3),
		Typing(4),
		Recording(5);

		private final int value;
		UserStatus(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	public enum FastResponseStatus {
		None(0),
		Sent(1),
		Cancelled(2),
		Completed(3),
		AllDoctorsRejected(4),
		NoAnswer(5);

		private final int value;
		FastResponseStatus(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}

		/**
		 * Unknown codes, such as 0 or 6, return None, so None covers both a stored 0 and any
		 * unrecognised status.
		 */
		public static FastResponseStatus getStatusFromValue(int value) {
			switch (value) {
				case 1:
					return Sent;
				case 2:
					return Cancelled;
				case 3:
					return Completed;
				case 4:
					return AllDoctorsRejected;
				case 5:
					return NoAnswer;
				default:
					return None;
			}
		}
	}

	public enum ConsultationRate {
		Poor(1),
		Weak(2),
		Average(3),
		AboveAverage(4),
		Excellent(5);

		private final int value;
		ConsultationRate(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	public enum ReferralInfoStatus {
		None(0),
		Active(1),
		Deactivated(2),
		Paused(3);

		private final int value;
		ReferralInfoStatus(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	/**
	 * Codes are shifted by one compared with FollowUpBillType: FullPrice is 2 here but 1 there,
	 * and Pending holds 1 where that enum keeps NotSet at 0. The two enums therefore can't be
	 * converted into each other by value.
	 */
	public enum CaseChargeType {
		Pending(1),
		FullPrice(2),
		Discounted(3),
		NoCharge(4);

		private final int value;
		CaseChargeType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}

		/**
		 * Unlike most lookups here, the fallback is a real status: 0 or any unknown code, such as
		 * 9, returns Pending, the same as 1.
		 */
		public static CaseChargeType getChargeTypeFromValue(int value) {
			switch (value) {
				case 1:
					return Pending;
				case 2:
					return FullPrice;
				case 3:
					return Discounted;
				case 4:
					return NoCharge;
				default:
					return Pending;
			}
		}

		/**
		 * Every constant has its own case that reads a string resource through the Context, so no
		 * constant reaches the empty-string default.
		 */
		public String toStringValue(Context c){
			switch (this) {
				case Pending:
					return c.getString(R.string.pending);
				case FullPrice:
					return c.getString(R.string.full_price);
				case Discounted:
					return c.getString(R.string.discounted_price);
				case NoCharge:
					return c.getString(R.string.no_charge);
				default:
					return "";
			}
		}
	}

	public enum EPrescriptionStatus {
		Pending(1),
		Skipped(2),
		Filled(3);

		private final int value;
		EPrescriptionStatus(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	public enum RateStatus {
		Pending(1),
		Skipped(2),
		Rated(3);

		private final int value;
		RateStatus(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	public enum PatientMedicalFilesType {
		Media(1),
		Files(2);

		private final int value;
		PatientMedicalFilesType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

	/**
	 * Codes start at -1 for None, so FastResponse is 0 and the remaining sections run from 1 to 10
	 * in declaration order.
	 */
	public enum ExploreSectionTemplate {
		None(-1),
		FastResponse(0),
		Specialties(1),
		MedicalDoctor(2),
		HealthCareProfessional(3),
		Banners(4),
		FeaturePartners(5),
		Countries(6),
		Promotion(7),
		RecentDoctor(8),
		ExploreNote(9),
		DrappNetwork(10);

		private final int value;
		ExploreSectionTemplate(int value) {
			this.value = value;
		}
		/**
		 * -1 shares the default branch, so it and any code outside 0 to 10, such as 11, return
		 * None.
		 */
		public static ExploreSectionTemplate getExploreSectionTemplateFromValue(int value) {
			switch (value) {
				case 0:
					return FastResponse;
				case 1:
					return Specialties;
				case 2:
					return MedicalDoctor;
				case 3:
					return HealthCareProfessional;
				case 4:
					return Banners;
				case 5:
					return FeaturePartners;
				case 6:
					return Countries;
				case 7:
					return Promotion;
				case 8:
					return RecentDoctor;
				case 9:
					return ExploreNote;
				case 10:
					return DrappNetwork;
				case -1:
				default:
					return None;
			}
		}
		public int getValue() {
			return value;
		}
	}

	public enum ConsultCaseStatus {
		Requested(1),
		Cancelled(2),
		Rejected(3),
		Active(4),
		StoppedByPatient(5),
		Billed(6),
		Paid(7);

		private final int value;
		ConsultCaseStatus(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}

    public enum OTPChannels {
        SMS(1),
        Whatsapp(2),
        Voice(3);

        private final int value;
        OTPChannels(int value){this.value = value;}
        public int getValue() {
            return value;
        }
    }

	public enum DrappEnvironment{
    	Dev,
    	Staging,
		Live,
		FastTrack
	}

    /**
     * Maps only the codes 0 to 15. Codes 16, 17 and 18 reach the default and return None here,
     * while NotificationType.returnNotificationType maps them from text to CaseRejected,
     * CaseCancelled and FollowUp. As an instance method, it needs an Enums object to be called.
     */
    public NotificationType returnNotificationType(int value) {
        switch (value) {
            case 1:
                return NotificationType.Chat;
            case 2:
                return NotificationType.VideoCall;
            case 3:
                return NotificationType.AudioCall;
            case 4:
                return NotificationType.Recatch;
            case 5:
                return NotificationType.NotificationCenter;
            case 6:
                return NotificationType.FastResponseRequest;
            case 7:
                return NotificationType.DoctorCaseRequest;
            case 8:
                return NotificationType.RecatchCancelled;
            case 9:
                return NotificationType.CaseAccepted;
            case 10:
                return NotificationType.FastResponseAccepted;
            case 11:
                return NotificationType.TRTPassed;
            case 12:
                return NotificationType.FRWaitingTimePassed;
            case 13:
                return NotificationType.RecatchReachedTime;
            case 14:
                return NotificationType.EPrescriptionFilled;
            case 15:
                return NotificationType.FastResponseRejected;
            case 0:
                return NotificationType.None;
            default:
                return NotificationType.None;
        }
    }

	/**
	 * Codes 0 to 18 follow declaration order without gaps, so getValue equals ordinal() for every
	 * constant.
	 */
	public enum NotificationType {
		None(0),
		Chat(1),
		VideoCall(2),
		AudioCall(3),
		Recatch(4),
		NotificationCenter(5),
		FastResponseRequest(6),
		DoctorCaseRequest(7),
		RecatchCancelled(8),
		CaseAccepted(9),
		FastResponseAccepted(10),
		TRTPassed(11),
		FRWaitingTimePassed(12),
		RecatchReachedTime(13),
		EPrescriptionFilled(14),
		FastResponseRejected(15),
		CaseRejected(16),
		CaseCancelled(17),
		FollowUp(18);

		private final int value;
		NotificationType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
		/**
		 * A null value skips the switch and returns None. Text that matches no case, such as "19"
		 * or "07", leaves the switch, which has no default, and reaches the same final return.
		 */
		public static NotificationType returnNotificationType(String value){
			if (value != null) {
				switch (value) {
					case "1":
						return Chat;
					case "2":
						return VideoCall;
					case "3":
						return AudioCall;
					case "4":
						return Recatch;
					case "5":
						return NotificationCenter;
					case "6":
						return FastResponseRequest;
					case "7":
						return DoctorCaseRequest;
					case "8":
						return RecatchCancelled;
					case "9":
						return CaseAccepted;
					case "10":
						return FastResponseAccepted;
					case "11":
						return TRTPassed;
					case "12":
						return FRWaitingTimePassed;
					case "13":
						return RecatchReachedTime;
					case "14":
						return EPrescriptionFilled;
					case "15":
						return FastResponseRejected;
					case "16":
						return CaseRejected;
					case "17":
						return CaseCancelled;
					case "18":
						return FollowUp;
					case "0":
						return None;
				}
			}
			return NotificationType.None;
		}
	}

	/**
	 * Where the other side of a video call joined from, read from the call document's "source".
	 */
	public enum VideoCallSource {
		mobile,
		web
	}

	/**
	 * These codes are separate from FilterOptionType, where the constant of the same name,
	 * NumberTextBox, has code 6 rather than 1.
	 */
	public enum PrescriptionFieldType {
		NumberTextBox(1);

		private final int value;
		PrescriptionFieldType(int value) {
			this.value = value;
		}
		public int getValue() {
			return value;
		}
	}
}
