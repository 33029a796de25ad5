-- peapp_mcqs_ver_01.sqlite: the questions of the quizzes. Built by DatabaseHandler on first open.
-- mcq_title: the quiz, equal to the filter of its 'Piping MCQs' row in piping_contents (the quiz
-- screen selects on it); quiz_title: the quiz name shown by the quiz of the day (same value).
-- option: the number (1 to 4) of the correct option; answer: its text. Questions are stored
-- without the question mark, which the answers page adds.
CREATE TABLE piping_mcqs (id INTEGER PRIMARY KEY, mcq_title TEXT, quiz_title TEXT, question TEXT,
  option1 TEXT, option2 TEXT, option3 TEXT, option4 TEXT, answer TEXT, option INTEGER);
INSERT INTO piping_mcqs (id, mcq_title, quiz_title, question, option1, option2, option3, option4, answer, option) VALUES
(1, 'Piping Basics', 'Piping Basics', 'Which standard covers the dimensions of welded and seamless wrought steel pipe', 'ASME B36.10M', 'ASME B36.19M', 'ASME B16.5', 'ASME B16.9', 'ASME B36.10M', 1),
(2, 'Piping Basics', 'Piping Basics', 'What is the wall thickness of NPS 4 Schedule 40 pipe', '8.56 mm (0.337 in)', '6.02 mm (0.237 in)', '4.78 mm (0.188 in)', '3.05 mm (0.120 in)', '6.02 mm (0.237 in)', 2),
(3, 'Piping Basics', 'Piping Basics', 'From which size up is the outside diameter in inches equal to the nominal pipe size', 'NPS 10', 'NPS 12', 'NPS 14', 'NPS 16', 'NPS 14', 3),
(4, 'Piping Basics', 'Piping Basics', 'What is the outside diameter of NPS 2 pipe', '50.8 mm (2.000 in)', '52.5 mm (2.067 in)', '73.0 mm (2.875 in)', '60.3 mm (2.375 in)', '60.3 mm (2.375 in)', 4),
(5, 'Piping Basics', 'Piping Basics', 'Which of these is not a pressure class of ASME B16.5 flanges', 'Class 400', 'Class 900', 'Class 1200', 'Class 2500', 'Class 1200', 3),
(6, 'Piping Materials', 'Piping Materials', 'Which ASTM specification covers seamless carbon steel pipe for high-temperature service', 'ASTM A106', 'ASTM A312', 'ASTM A105', 'ASTM A234', 'ASTM A106', 1),
(7, 'Piping Materials', 'Piping Materials', 'What does ASTM A105 cover', 'Wrought carbon steel butt-welding fittings', 'Carbon steel forgings for piping applications', 'Seamless and welded austenitic stainless steel pipe', 'Alloy steel bolting', 'Carbon steel forgings for piping applications', 2),
(8, 'Piping Materials', 'Piping Materials', 'Which ASTM specification covers seamless and welded austenitic stainless steel pipe', 'ASTM A53', 'ASTM A333', 'ASTM A312', 'ASTM A182', 'ASTM A312', 3),
(9, 'Piping Materials', 'Piping Materials', 'Which grade is a wrought carbon steel butt-welding fitting material', 'ASTM A216 WCB', 'ASTM A182 F316', 'ASTM A193 B7', 'ASTM A234 WPB', 'ASTM A234 WPB', 4),
(10, 'Valves', 'Valves', 'Which valve is best suited to throttling flow', 'Gate valve', 'Globe valve', 'Check valve', 'Full bore ball valve', 'Globe valve', 2),
(11, 'Valves', 'Valves', 'Which valve lets the flow pass in one direction only', 'Plug valve', 'Gate valve', 'Check valve', 'Needle valve', 'Check valve', 3),
(12, 'Valves', 'Valves', 'A quarter-turn valve whose closing member is a disc turning on a shaft across the bore is a', 'Gate valve', 'Globe valve', 'Needle valve', 'Butterfly valve', 'Butterfly valve', 4),
(13, 'Valves', 'Valves', 'Which API standard covers steel gate valves with flanged and butt-welding ends and bolted bonnets', 'API 600', 'API 598', 'API 607', 'API 526', 'API 600', 1);
